<%@ taglib uri="/WEB-INF/render.tld" prefix="render" %>
<render:analytics label="examplePage">
<render:defineObjects/>
<render:createUri id="styleUri" uriFragment="/portlets/example/styles/portlet.css"/>
<!DOCTYPE html>
<html>
<head>
<title>Example portal page</title>
<link rel="stylesheet" href="${styleUri}"/>
</head>
<body>
<render:createId id="headerId" baseId="page" idT="header"/>
<h1 id="${headerId}">Example portal page</h1>
<p>Skin: <span id="skin">${skin.name}</span></p>
<p id=<render:writeId baseId="page" idT="skinImages"/>>
<img id="skinLogo" src="<render:getSkinPath imageName="logo.svg"/>"/>
<render:getSkinPath id="logoPath" imageName="logo.svg"/>
<span id="logoPath">${logoPath}</span>
<span id="skinMissing"><render:getSkinPath imageName="banner.svg"/></span>
</p>
<p>This page lies in <span id="folder"><render:jspUri/></span>, within the web app in
<span id="appFolder"><render:jspUri webAppQualified="false"/></span>.
<a id="helpUri" href=<render:writeUri uriFragment="portlets/example/links/help.html"/>>Help</a></p>
<render:renderContext urlCompressionDisabled="true" asyncContentDisabled="false">
<render:renderChild presentationContext="${window}"/>
</render:renderContext>
<p id="outside">Outside the portlet: <render:encodeName name="form"/>
<render:resolveImagePath uri="icon.svg"/></p>
<render:portalFacet label="facetA" path="/portlets/example.portlet"/>
<render:portalFacet label="facetB" path="/portlets/example.portlet" mode="view" embedded="true"/>
</body>
</html>
</render:analytics>
