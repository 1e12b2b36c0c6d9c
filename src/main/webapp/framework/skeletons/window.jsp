<%@ taglib uri="/WEB-INF/render.tld" prefix="render" %>
<render:beginRender><div class="bea-portal-window"><h2>Example window</h2></render:beginRender>
<render:endRender></div></render:endRender>
