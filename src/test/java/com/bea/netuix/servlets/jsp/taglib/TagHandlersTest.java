/*
 * Unit tests that run each tag handler directly against a mock page context and check its
 * branches. Each test gets a fresh request, response and page context. The request's dispatcher
 * fails every include, and the response appends a session marker when encoding URLs, so both paths
 * can be observed. A handler on the com.bea logger collects what the tags log. URL tags are driven
 * through url, which sets attributes by reflection, runs the tag, and returns only the output that
 * written has not yet returned.
 */
package com.bea.netuix.servlets.jsp.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.controls.analytics.AnalyticEvent;
import com.bea.portlet.AsyncContentContext;
import com.bea.portlet.UrlCompressionContext;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * The tag handlers' branches, driven through a mock page context.
 */
public class TagHandlersTest {

    /**
     * Holds the records logged under com.bea during one test. JUnit makes a new test instance per
     * test, so the list starts empty each time.
     */
    private final List<LogRecord> records = new ArrayList<>();
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            records.add(record);
        }

        public void flush() {
        }

        public void close() {
        }
    };

    /**
     * Every include through this request's dispatcher throws a ServletException naming the path,
     * which exercises RenderChild's failure path; forward does nothing.
     */
    private final MockHttpServletRequest request = new MockHttpServletRequest("GET", "/portal/pages/index.jsp") {
        public RequestDispatcher getRequestDispatcher(String path) {
            return new RequestDispatcher() {
                public void forward(ServletRequest req, ServletResponse res) {
                }

                public void include(ServletRequest req, ServletResponse res) throws ServletException {
                    throw new ServletException("include of " + path + " failed");
                }
            };
        }
    };
    /**
     * Appends a fixed session marker, so a test can see whether a tag passed its URL through
     * encodeURL.
     */
    private final MockHttpServletResponse response = new MockHttpServletResponse() {
        public String encodeURL(String url) {
            return url + ";jsessionid=s1";
        }
    };
    private MockPageContext page;
    /**
     * Number of response characters already returned by written.
     */
    private int read;

    @Before
    public void setUp() {
        // Must be set before the page context is built. The root-deployment test later changes it
        // to empty.
        request.setContextPath("/portal");
        page = new MockPageContext(new MockServletContext(), request, response);
        // Added per test and removed in tearDown, so handlers do not pile up on the logger shared
        // by all tests.
        Logger.getLogger("com.bea").addHandler(handler);
    }

    @After
    public void tearDown() {
        Logger.getLogger("com.bea").removeHandler(handler);
    }

    private String written() throws Exception {
        // Flushes the page writer first, or output still buffered there would be missed.
        page.getOut().flush();
        // Example: if 10 characters were already read and the response now holds 25, this returns
        // the last 15 and read becomes 25.
        String text = response.getContentAsString().substring(read);
        read += text.length();
        return text;
    }

    private String url(GenericURLTag tag, String... attributes) throws Exception {
        tag.setPageContext(page);
        // Attributes come in name and value pairs, and each name picks a String setter: "Var",
        // "u0" calls setVar("u0"). An odd count fails on the last name.
        for (int i = 0; i < attributes.length; i += 2) {
            tag.getClass().getMethod("set" + attributes[i], String.class).invoke(tag, attributes[i + 1]);
        }
        tag.doStartTag();
        tag.doEndTag();
        return written();
    }

    @Test
    public void urlVarGoesToTheNamedScopeAndAnUnknownNameToPage() throws Exception {
        // Scope names match in any case, and an unknown name falls back to page scope.
        String[] names = {"request", "SESSION", "Application", "bogus"};
        int[] scopes = {PageContext.REQUEST_SCOPE, PageContext.SESSION_SCOPE,
            PageContext.APPLICATION_SCOPE, PageContext.PAGE_SCOPE};
        for (int i = 0; i < names.length; i++) {
            // When var is set the URL is stored, not written, so the output is empty.
            assertEquals("", url(new PostbackURLTag(), "Var", "u" + i, "Scope", names[i]));
            assertEquals("/portal/pages/index.jsp", page.getAttribute("u" + i, scopes[i]));
        }
    }

    @Test
    public void forcedAmpFormPicksTheSeparatorAndOtherValuesAreLogged() throws Exception {
        // false gives plain ampersands and TRUE the entity form, so case is ignored.
        assertEquals("/portal/pages/index.jsp?_windowLabel=w1&_state=max",
            url(new WindowURLTag(), "WindowLabel", "w1", "WindowState", "max", "ForcedAmpForm", "false"));
        assertEquals("/portal/pages/index.jsp?_windowLabel=w1&amp;_state=max",
            url(new WindowURLTag(), "WindowLabel", "w1", "WindowState", "max", "ForcedAmpForm", "TRUE"));
        assertTrue(records.isEmpty());
        // An unrecognised value keeps the entity form and is logged with the value in the message.
        assertEquals("/portal/pages/index.jsp?_windowLabel=w1&amp;_state=max",
            url(new WindowURLTag(), "WindowLabel", "w1", "WindowState", "max", "ForcedAmpForm", "maybe"));
        assertTrue(records.get(0).getMessage().contains("maybe"));
    }

    @Test
    public void encodeSessionPassesTheUrlThroughTheResponse() throws Exception {
        assertEquals("/portal/pages/index.jsp;jsessionid=s1", url(new PostbackURLTag(), "EncodeSession", "true"));
        assertEquals("/portal/pages/index.jsp", url(new PostbackURLTag(), "EncodeSession", "false"));
    }

    @Test
    public void schemeDomainOrPortMakeTheUrlAbsolute() throws Exception {
        // Setting only the scheme already makes the URL absolute, with the mock request's default
        // host localhost and port 80 filled in.
        assertEquals("https://localhost:80/portal/pages/index.jsp", url(new PostbackURLTag(), "Scheme", "https"));
        assertEquals("http://example.org:80/portal/pages/index.jsp", url(new PostbackURLTag(), "Domain", "example.org"));
        // setPort takes an int, so this tag is set up by hand; doEndTag alone writes the URL.
        PostbackURLTag tag = new PostbackURLTag();
        tag.setPageContext(page);
        tag.setPort(8443);
        tag.doEndTag();
        assertEquals("http://localhost:8443/portal/pages/index.jsp", written());
        // Path replaces the whole path, including the context path. ContextualPath goes under the
        // context path after PathPrefix: /portal + /app + /pages/other.jsp.
        assertEquals("/other.jsp", url(new PostbackURLTag(), "Path", "/other.jsp"));
        assertEquals("/portal/app/pages/other.jsp",
            url(new PostbackURLTag(), "ContextualPath", "/pages/other.jsp", "PathPrefix", "/app"));
        assertEquals("/portal/images/a.svg", url(new ResourceURLTag(), "Path", "/images/a.svg"));
    }

    @Test
    public void templateGivesTheFormOfTheUrl() throws Exception {
        // The placeholders are filled from the URL's parts, so here the query lands after #
        // instead of ?.
        assertEquals("http://localhost:80/portal/pages/index.jsp#_pageLabel=home",
            url(new PageURLTag(), "Template", "{scheme}://{domain}:{port}{path}#{query}", "PageLabel", "home"));
    }

    @Test
    public void contentModeIsTakenByItsName() throws Exception {
        assertEquals("/portal/pages/index.jsp?_portlet.contentMode=FRAGMENT",
            url(new StandalonePortletURLTag(), "ContentMode", "FRAGMENT"));
        StandalonePortletURLTag tag = new StandalonePortletURLTag();
        tag.setPageContext(page);
        // The mode must match the constant's name exactly, and lower case is rejected as soon as
        // it is set.
        assertThrows(IllegalArgumentException.class, () -> tag.setContentMode("fragment"));
    }

    @Test
    public void toggleButtonUrlOutsideAButtonHasNoEvent() throws Exception {
        // With no enclosing button context there is no event parameter to add.
        assertEquals("/portal/pages/index.jsp", url(new ToggleButtonURLTag()));
    }

    /**
     * Runs CreateId and returns what it left in page scope under the attribute name id.
     */
    private String id(String baseId, String idT, String defaultId) throws Exception {
        CreateId tag = new CreateId();
        tag.setPageContext(page);
        tag.setId("id");
        tag.setBaseId(baseId);
        tag.setIdT(idT);
        tag.setDefaultId(defaultId);
        tag.doStartTag();
        return (String) page.getAttribute("id");
    }

    @Test
    public void idJoinsBaseOrDefaultIdWithIdT() throws Exception {
        // Both base and idT give base_idT, and the default stands in for a missing base. With no
        // idT only the base or default is used, and with neither only idT. All three null give
        // null.
        assertEquals("page_title", id("page", "title", "x"));
        assertEquals("x_title", id(null, "title", "x"));
        assertEquals("page", id("page", null, "x"));
        assertEquals("title", id(null, "title", null));
        assertNull(id(null, null, null));
    }

    @Test
    public void uriResolvesAbsoluteFragmentsAgainstTheContextAndOthersAgainstTheFolder() throws Exception {
        WriteUri tag = new WriteUri();
        tag.setPageContext(page);
        tag.setUriFragment("/a/b.css");
        tag.doStartTag();
        tag.setUriFragment("b.css");
        tag.doStartTag();
        // /a/b.css resolves under the context path, b.css under the request's folder
        // /portal/pages/. Each is written in double quotes.
        assertEquals("\"/portal/a/b.css\"\"/portal/pages/b.css\"", written());
    }

    @Test
    public void jspUriInARootDeployedAppCutsNoFolder() throws Exception {
        // With an empty context path, the folder of /index.jsp is / and that of /pages/index.jsp
        // is /pages/, written back to back.
        request.setContextPath("");
        JspUri tag = new JspUri();
        tag.setPageContext(page);
        tag.setWebAppQualified(false);
        request.setRequestURI("/index.jsp");
        tag.doStartTag();
        request.setRequestURI("/pages/index.jsp");
        tag.doStartTag();
        assertEquals("//pages/", written());
    }

    @Test
    public void renderChildOfNoContextWritesNothingAndAFailedIncludeFailsThePage() throws Exception {
        RenderChild tag = new RenderChild();
        tag.setPageContext(page);
        // Without a presentation context the tag skips its body and writes nothing.
        assertEquals(RenderChild.SKIP_BODY, tag.doStartTag());
        assertEquals("", written());
        tag.setPresentationContext(new PresentationContext("w", "c", "/missing.jsp"));
        // The dispatcher's ServletException arrives wrapped twice: inside another exception,
        // inside the JspException.
        JspException e = assertThrows(JspException.class, tag::doStartTag);
        assertTrue(e.getCause().getCause() instanceof ServletException);
        assertEquals(1, records.size());
        // The failure is logged once, and the current presentation context is cleared even though
        // rendering failed.
        assertNull(PresentationContext.getCurrent(request));
    }

    /**
     * Builds an Analytics tag for label home whose body either writes nothing or throws.
     */
    private Analytics analytics(boolean fail) {
        Analytics tag = new Analytics();
        tag.setJspContext(page);
        tag.setLabel("home");
        tag.setJspBody(new JspFragment() {
            public void invoke(Writer out) throws JspException {
                if (fail) {
                    throw new JspException("body failed");
                }
            }

            public JspContext getJspContext() {
                return page;
            }
        });
        return tag;
    }

    @Test
    public void analyticsLogsOnePageEvent() throws Exception {
        request.setUserPrincipal(() -> "alice");
        analytics(false).doTag();
        assertEquals(1, records.size());
        Object[] parameters = records.get(0).getParameters();
        // The event is the last parameter of the log record.
        AnalyticEvent event = (AnalyticEvent) parameters[parameters.length - 1];
        assertEquals(AnalyticEvent.AnalyticEventObject.PAGE, event.getAnalyticEventObject());
        assertEquals("home", event.getLabel());
        assertEquals("alice", event.getUsername());
        assertEquals(request.getSession().getId(), event.getSessionId());
        assertEquals("/portal", event.getWebappContextPath());
        assertTrue(event.getRenderLifecycleTime() > 0);
    }

    @Test
    public void analyticsLogsTheEventWhenTheBodyFails() {
        // The event is logged even when the body throws, and the exception still propagates to the
        // caller.
        assertThrows(JspException.class, () -> analytics(true).doTag());
        assertEquals(1, records.size());
    }

    @Test
    public void renderContextPushesTheGivenSettingsForItsBody() throws Throwable {
        // Outer disables URL compression and enables async content. Inner only disables async
        // content and leaves compression unset.
        RenderContext outer = new RenderContext();
        outer.setPageContext(page);
        outer.setUrlCompressionDisabled(true);
        outer.setAsyncContentDisabled(false);
        RenderContext inner = new RenderContext();
        inner.setPageContext(page);
        inner.setAsyncContentDisabled(true);

        outer.doStartTag();
        inner.doStartTag();
        // Inside both tags, compression comes from outer and disabled async content from inner.
        assertTrue(UrlCompressionContext.getUrlCompressionContext(request).isUrlCompressionDisabled());
        assertTrue(AsyncContentContext.getAsyncContentContext(request).isAsyncContentDisabled());
        Throwable failure = new JspException("body failed");
        // doCatch rethrows the body's failure rather than swallowing it.
        assertThrows(JspException.class, () -> inner.doCatch(failure));
        // Inner's doFinally restores outer's settings: compression still disabled, async content
        // enabled again.
        inner.doFinally();
        assertTrue(UrlCompressionContext.getUrlCompressionContext(request).isUrlCompressionDisabled());
        assertEquals(false, AsyncContentContext.getAsyncContentContext(request).isAsyncContentDisabled());
        outer.doFinally();
        // After outer's doFinally no context of either kind is left on the request.
        assertNull(UrlCompressionContext.getUrlCompressionContext(request));
        assertNull(AsyncContentContext.getAsyncContentContext(request));
    }
}
