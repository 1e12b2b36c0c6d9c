/*
 * Integration tests that fetch the served example portal page once over HTTP and check its markup
 * for what each portal tag produced. fetchPage runs before any test and stores the body in the
 * static page field, which every test reads. assertInPage checks that fragments appear anywhere in
 * the page. assertInOrder checks that each fragment appears exactly once and after the one before
 * it. The facet test also extracts two URLs from the page and fetches each of them through get.
 */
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

    /**
     * Every request goes to this base. If nothing is listening here, fetchPage throws and all
     * tests in the class fail.
     */
    private static final String SERVER = "http://localhost:8080";

    /**
     * Set once by fetchPage and only read afterwards, so the tests do not depend on each other's
     * order.
     */
    private static String page;

    /**
     * Sends a plain GET to SERVER plus path and returns the body. The status code is not checked,
     * so an error page comes back like any other body.
     */
    static String get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(SERVER + path)).build(),
            HttpResponse.BodyHandlers.ofString()).body();
    }

    @BeforeClass
    public static void fetchPage() throws Exception {
        // The path ends in a slash, so what is tested is whatever the server returns for the
        // /portal/ folder.
        page = get("/portal/");
    }

    private static void assertInPage(String... parts) {
        for (String part : parts) {
            // The fragment itself is the failure message, so a failure names what was missing.
            assertTrue(part, page.contains(part));
        }
    }

    private static void assertInOrder(String... parts) {
        // Starts at -1 so that the first part may sit at index 0.
        int at = -1;
        for (String part : parts) {
            // An absent part gives -1 for both indexes and passes this check. It then fails the
            // next one, because -1 is never greater than at.
            assertEquals(part + " once", page.indexOf(part), page.lastIndexOf(part));
            assertTrue(part + " in order", page.indexOf(part) > at);
            // Each part must start after the start of the previous part, not after its end.
            at = page.indexOf(part);
        }
    }

    @Test
    public void jspUriGivesTheFolderOfThePageAndOfAnIncludedJsp() {
        // The same folders appear twice for the page and for the portlet's included JSP: once with
        // the context path /portal, once relative to the web application.
        assertInPage("<span id=\"folder\">/portal/</span>", "<span id=\"appFolder\">/</span>",
            "<span id=\"portletFolder\">/portal/portlets/example/</span>",
            "<span id=\"portletAppFolder\">/portlets/example/</span>");
    }

    @Test
    public void renderChildRendersTheSkeletonAroundItsChildren() {
        // The window header, its toggle button, the portlet body and the closing text must come in
        // that order, all before the element marked outside.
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
    public void createIdStoresTheId() {
        assertInPage("<h1 id=\"page_header\">");
    }

    @Test
    public void writeIdWritesTheIdInQuotes() {
        assertInPage("<p id=\"page_skinImages\">");
    }

    @Test
    public void createUriStoresAUriUnderTheContextPath() {
        assertInPage("<link rel=\"stylesheet\" href=\"/portal/portlets/example/styles/portlet.css\"/>");
    }

    @Test
    public void writeUriWritesAUriInThePagesFolderInQuotes() {
        assertInPage("<a id=\"helpUri\" href=\"/portal/portlets/example/links/help.html\">");
    }

    @Test
    public void defineObjectsExposesTheSkin() {
        assertInPage("<span id=\"skin\">classic</span>");
    }

    @Test
    public void getSkinPathWritesOrStoresTheImagePathOrTheBareName() {
        // logo.svg exists in the skin, so its full path is written or stored. banner.svg is not
        // found, so its bare name is kept.
        assertInPage("<img id=\"skinLogo\" src=\"/portal/framework/skins/classic/images/logo.svg\"/>",
            "<span id=\"logoPath\">/portal/framework/skins/classic/images/logo.svg</span>",
            "<span id=\"skinMissing\">banner.svg</span>");
    }

    @Test
    public void resolveImagePathTakesTheFirstFolderThatHoldsTheImage() {
        // The portlet's images folder is searched before the skin's, so icon.svg resolves there
        // and logo.svg only in the skin. An image in neither gives null.
        assertInPage("<img id=\"icon\" src=\"/portal/portlets/example/images/icon.svg\"/>",
            "<img id=\"logo\" src=\"/portal/framework/skins/classic/images/logo.svg\"/>",
            "<span id=\"missing\">null</span>");
    }

    @Test
    public void resolveLinkPathStoredInVar() {
        assertInPage("<a id=\"help\" href=\"/portal/portlets/example/links/help.html\">");
    }

    @Test
    public void resolveScriptPath() {
        assertInPage("<script id=\"script\" src=\"/portal/portlets/example/scripts/portlet.js\">");
    }

    @Test
    public void resolveStylePath() {
        assertInPage("<link id=\"style\" rel=\"stylesheet\" href=\"/portal/portlets/example/styles/portlet.css\"/>");
    }

    @Test
    public void resolvePathOutsideAPortletIsNull() {
        assertInPage("Outside the portlet: form\nnull</p>");
    }

    @Test
    public void encodeNameInAndOutsideThePortlet() {
        // Inside the portlet, names get the window label portlet1 and an underscore as prefix.
        // Outside it, the name stays form.
        assertInPage("<form name=\"portlet1_form\">", "<input name=\"portlet1_query\"/>",
            "Outside the portlet: form");
    }

    @Test
    public void toggleButtonUrlCarriesTheButtonsEvent() {
        assertInPage("<a class=\"toggle\" href=\"/portal/index.jsp?_event=toggle\">");
    }

    @Test
    public void postbackUrl() {
        assertInPage("<a id=\"postback\" href=\"/portal/index.jsp\">");
    }

    @Test
    public void windowUrl() {
        // Separators are expected as &amp; because the URL is written into HTML markup.
        assertInPage("<a id=\"window\" href=\"/portal/index.jsp?_windowLabel=portlet1&amp;_state=maximized&amp;_mode=edit\">");
    }

    @Test
    public void pageUrl() {
        assertInPage("<a id=\"page\" href=\"/portal/index.jsp?_pageLabel=home\">");
    }

    @Test
    public void customEventUrl() {
        assertInPage("<a id=\"event\" href=\"/portal/index.jsp?_event=refresh\">");
    }

    @Test
    public void jspContentUrl() {
        // The content URI is percent-encoded as a query value, each slash becoming %2F.
        assertInPage("<a id=\"content\" href=\"/portal/index.jsp?_windowLabel=portlet1&amp;_contentUri=%2Fportlets%2Fexample%2Fcontent.jsp\">");
    }

    @Test
    public void standalonePortletUrl() {
        assertInPage("<a id=\"standalone\" href=\"/portal/portlets/example.portlet?_windowLabel=portlet1&amp;_portlet.contentOnly=true&amp;_portlet.contentMode=FULL\">");
    }

    @Test
    public void resourceUrlStoredInVar() {
        assertInPage("<a id=\"resource\" href=\"/portal/portlets/example/images/icon.svg\">");
    }

    @Test
    public void portalFacetsLoadThePortletAlone() throws Exception {
        // The async loader script, the facetA container and the iframe must all follow the end of
        // the window.
        assertInOrder("id=\"outside\"", "<script type=\"text/javascript\" src=\"/portal/framework/features/js/async.js\"></script>",
            "<div id=\"facetA\">", "<iframe ");
        // The loader call names the container id and the URL to load into it; group 1 captures
        // that URL.
        Matcher ajax = Pattern.compile("portletAsyncLoad\\(\"facetA\", \"([^\"]+)\"\\)").matcher(page);
        assertTrue(ajax.find());
        // Inside the script, separators are raw ampersands, not the entity form used in the links.
        assertEquals("/portal/portlets/example.portlet?_portlet.contentOnly=true&_portlet.contentMode=FRAGMENT"
            + "&_portlet.instanceLabel=facetA", ajax.group(1));
        // The fetched fragment renders the portlet alone under the label facetA, so its form name
        // carries that prefix.
        assertTrue(get(ajax.group(1)).contains("<form name=\"facetA_form\">"));
        // The lookahead picks the iframe whose attributes include id facetB, wherever src sits
        // among them.
        Matcher iframe = Pattern.compile("<iframe (?=[^>]*id=\"facetB\")[^>]*src=\"([^\"]+)\"").matcher(page);
        assertTrue(iframe.find());
        assertEquals("/portal/portlets/example.portlet?_portlet.contentOnly=true&_portlet.contentMode=FULL"
            + "&_windowLabel=facetB&_mode=view", iframe.group(1));
        // The iframe's URL renders the same portlet in full under facetB.
        assertTrue(get(iframe.group(1)).contains("<form name=\"facetB_form\">"));
    }
}
