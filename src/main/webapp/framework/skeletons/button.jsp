<%@ taglib uri="/WEB-INF/render.tld" prefix="render" %>
<render:beginRender><a class="toggle" href="<render:toggleButtonUrl/>">Toggle</a></render:beginRender>
