<%@ taglib uri="/WEB-INF/render.tld" prefix="render" %>
<render:beginRender>
<div class="portlet">
<p>This portlet lies in <span id="portletFolder"><render:jspUri/></span>, within the web app in
<span id="portletAppFolder"><render:jspUri webAppQualified="false"/></span>.</p>
<form name="<render:encodeName name="form"/>">
<render:encodeName name="query" var="queryName" scope="request"/>
<input name="${queryName}"/>
</form>
<img id="icon" src="<render:resolveImagePath uri="icon.svg"/>"/>
<img id="logo" src="<render:resolveImagePath uri="logo.svg"/>"/>
<render:resolveLinkPath uri="help.html" var="helpPath" scope="request"/>
<a id="help" href="${helpPath}">Help</a>
<script id="script" src="<render:resolveScriptPath uri="portlet.js"/>"></script>
<link id="style" rel="stylesheet" href="<render:resolveStylePath uri="portlet.css"/>"/>
<span id="missing"><render:resolveImagePath uri="missing.svg"/></span>
<a id="postback" href="<render:postbackUrl/>">Postback</a>
<a id="window" href="<render:windowUrl windowLabel="portlet1" windowState="maximized" windowMode="edit"/>">Maximize</a>
<a id="page" href="<render:pageUrl pageLabel="home"/>">Home</a>
<a id="event" href="<render:customEventUrl eventName="refresh"/>">Refresh</a>
<a id="content" href="<render:jspContentUrl windowLabel="portlet1" contentUri="/portlets/example/content.jsp"/>">Content</a>
<a id="standalone" href="<render:standalonePortletUrl portletUri="/portlets/example.portlet" windowLabel="portlet1" contentOnly="true" contentMode="FULL"/>">Alone</a>
<render:resourceUrl path="/portlets/example/images/icon.svg" var="iconUrl" scope="request"/>
<a id="resource" href="${iconUrl}">Icon</a>
</div>
</render:beginRender>
