package com.bea.netuix.servlets.jsp.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example portal page as Jetty serves it (mvn jetty:start before the integration tests).
 */
public class PortalPageIT {

    private static final String SERVER = "http://localhost:8080";

    private static String page;

    static String get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(SERVER + path)).build(),
            HttpResponse.BodyHandlers.ofString()).body();
    }

    @BeforeClass
    public static void fetchPage() throws Exception {
        page = get("/portal/");
    }

    private static void assertInPage(String... parts) {
        for (String part : parts) {
            assertTrue(part, page.contains(part));
        }
    }

    private static void assertInOrder(String... parts) {
        int at = -1;
        for (String part : parts) {
            assertEquals(part + " once", page.indexOf(part), page.lastIndexOf(part));
            assertTrue(part + " in order", page.indexOf(part) > at);
            at = page.indexOf(part);
        }
    }

    @Test
    public void jspUriGivesTheFolderOfThePageAndOfAnIncludedJsp() {
        assertInPage("<span id=\"folder\">/portal/</span>", "<span id=\"appFolder\">/</span>",
            "<span id=\"portletFolder\">/portal/portlets/example/</span>",
            "<span id=\"portletAppFolder\">/portlets/example/</span>");
    }

    @Test
    public void renderChildRendersTheSkeletonAroundItsChildren() {
        assertInOrder("<h2>Example window</h2>", "class=\"toggle\"", "<div class=\"portlet\">",
            "End of window", "id=\"outside\"");
    }

    @Test
    public void beginRenderShowsItsBodyOnceBeforeTheChildren() {
        assertInOrder("<h2>Example window</h2>", "class=\"toggle\"");
    }

    @Test
    public void endRenderShowsItsBodyOnceAfterTheChildren() {
        assertInOrder("<div class=\"portlet\">", "End of window");
    }

    @Test
    public void idsAndUris() {
        assertInPage("<h1 id=\"page_header\">", "<p id=\"page_skinImages\">",
            "<link rel=\"stylesheet\" href=\"/portal/portlets/example/styles/portlet.css\"/>",
            "<a id=\"help\" href=\"/portal/portlets/example/links/help.html\">");
    }

    @Test
    public void defineObjectsAndGetSkinPath() {
        assertInPage("<span id=\"skin\">classic</span>",
            "<img id=\"skinLogo\" src=\"/portal/framework/skins/classic/images/logo.svg\"/>",
            "<span id=\"logoPath\">/portal/framework/skins/classic/images/logo.svg</span>",
            "<span id=\"skinMissing\">banner.svg</span>");
    }

    @Test
    public void resolvePathsInAndOutsideThePortlet() {
        assertInPage("<img id=\"icon\" src=\"/portal/portlets/example/images/icon.svg\"/>",
            "<img id=\"logo\" src=\"/portal/framework/skins/classic/images/logo.svg\"/>",
            "<a id=\"help\" href=\"/portal/portlets/example/links/help.html\">",
            "<script id=\"script\" src=\"/portal/portlets/example/scripts/portlet.js\">",
            "<link id=\"style\" rel=\"stylesheet\" href=\"/portal/portlets/example/styles/portlet.css\"/>",
            "<span id=\"missing\">null</span>", "Outside the portlet: form\nnull</p>");
    }

    @Test
    public void encodeNameInAndOutsideThePortlet() {
        assertInPage("<form name=\"portlet1_form\">", "<input name=\"portlet1_query\"/>",
            "Outside the portlet: form");
    }

    @Test
    public void urlTags() {
        assertInPage("<a class=\"toggle\" href=\"/portal/index.jsp?_event=toggle\">",
            "<a id=\"postback\" href=\"/portal/index.jsp\">",
            "<a id=\"window\" href=\"/portal/index.jsp?_windowLabel=portlet1&amp;_state=maximized&amp;_mode=edit\">",
            "<a id=\"page\" href=\"/portal/index.jsp?_pageLabel=home\">",
            "<a id=\"event\" href=\"/portal/index.jsp?_event=refresh\">",
            "<a id=\"content\" href=\"/portal/index.jsp?_windowLabel=portlet1&amp;_contentUri=%2Fportlets%2Fexample%2Fcontent.jsp\">",
            "<a id=\"standalone\" href=\"/portal/portlets/example.portlet?_windowLabel=portlet1&amp;_portlet.contentOnly=true&amp;_portlet.contentMode=FULL\">",
            "<a id=\"resource\" href=\"/portal/portlets/example/images/icon.svg\">");
    }

    @Test
    public void portalFacetsLoadThePortletAlone() throws Exception {
        assertInOrder("id=\"outside\"", "<script type=\"text/javascript\" src=\"/portal/framework/features/js/async.js\"></script>",
            "<div id=\"facetA\">", "<iframe ");
        Matcher ajax = Pattern.compile("portletAsyncLoad\\(\"facetA\", \"([^\"]+)\"\\)").matcher(page);
        assertTrue(ajax.find());
        assertEquals("/portal/portlets/example.portlet?_portlet.contentOnly=true&_portlet.contentMode=FRAGMENT"
            + "&_portlet.instanceLabel=facetA", ajax.group(1));
        assertTrue(get(ajax.group(1)).contains("<form name=\"facetA_form\">"));
        Matcher iframe = Pattern.compile("<iframe (?=[^>]*id=\"facetB\")[^>]*src=\"([^\"]+)\"").matcher(page);
        assertTrue(iframe.find());
        assertEquals("/portal/portlets/example.portlet?_portlet.contentOnly=true&_portlet.contentMode=FULL"
            + "&_windowLabel=facetB&_mode=view", iframe.group(1));
        assertTrue(get(iframe.group(1)).contains("<form name=\"facetB_form\">"));
    }
}
