<%@ taglib uri="/WEB-INF/render.tld" prefix="render" %>
<render:beginRender><div class="bea-portal-window"><h2>Example window</h2></render:beginRender>
<render:endRender><p class="bea-portal-window-footer">End of window</p></div></render:endRender>
