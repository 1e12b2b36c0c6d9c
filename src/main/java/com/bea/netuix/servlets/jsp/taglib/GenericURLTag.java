package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.logging.NetUIxLoggerFactory;
import com.bea.portlet.GenericURL;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Base tag for generating URLs; the URL is either stored in a scoped
 * variable or written to the page.
 */
public abstract class GenericURLTag extends BodyTagSupport {

    private String var;
    private int scope;
    /**
     * Created lazily by getUrl through createUrl and cached until init clears it. Every URL setter
     * goes through getUrl.
     */
    private GenericURL url;

    public GenericURLTag() {
        super();
        init();
    }

    /**
     * Runs from the constructor, release and setPageContext, so each use of a pooled handler
     * starts with no URL, page scope and no var.
     */
    protected void init() {
        this.scope = PageContext.PAGE_SCOPE;
        this.url = null;
        this.var = null;
    }

    /**
     * Set the forcedAmpForm on the URL; values other than "true" or "false" are logged.
     *
     * @param useAmpEntity "true" or "false"
     */
    public void setForcedAmpForm(String useAmpEntity) {
        // A null value, or anything other than true or false in any case, is only logged and
        // leaves the URL unchanged.
        if (useAmpEntity == null ||
            !("TRUE".equalsIgnoreCase(useAmpEntity) ||
                "FALSE".equalsIgnoreCase(useAmpEntity))) {
            NetUIxLoggerFactory.getLogger().badForcedAmpForm(useAmpEntity);
        } else {
            if ("TRUE".equalsIgnoreCase(useAmpEntity)) {
                getUrl().setForcedAmpForm(true);
            } else {
                getUrl().setForcedAmpForm(false);
            }
        }
    }

    public void setVar(String var) {
        this.var = var;
    }

    /**
     * Matching is case-insensitive. A null or unrecognised name keeps the current scope, page
     * scope by default.
     */
    public void setScope(String scope) {
        if ("REQUEST".equalsIgnoreCase(scope)) {
            this.scope = PageContext.REQUEST_SCOPE;
        }
        else if ("SESSION".equalsIgnoreCase(scope)) {
            this.scope = PageContext.SESSION_SCOPE;
        }
        else if ("APPLICATION".equalsIgnoreCase(scope)) {
            this.scope = PageContext.APPLICATION_SCOPE;
        }
    }

    /**
     * Add a parameter to the URL being constructed.
     *
     * @param name The name of the parameter to add
     * @param value The value of the parameter
     */
    protected void addParameter(String name, String value) {
        getUrl().addParameter(name, value);
    }

    /**
     * Set the template to be used for the generated URL.
     *
     * @param template The template
     */
    public void setTemplate(String template) {
        getUrl().setTemplate(template);
    }

    /**
     * Set the scheme for the URL being generated.
     *
     * @param scheme The scheme to use (http or https)
     */
    public void setScheme(String scheme) {
        // Checked only when assertions are enabled. Otherwise any scheme, including null, is
        // passed on.
        assert(scheme.equals("http") || scheme.equals("https"));
        getUrl().setScheme(scheme);
    }

    /**
     * Set the port for the URL being generated.
     *
     * @param port The port
     */
    public void setPort(int port) {
        getUrl().setPort(port);
    }

    /**
     * Sets the domain portion of the URL.
     * @param domain The domain to use
     */
    public void setDomain(String domain) {
        getUrl().setDomain(domain);
    }

    /**
     * Sets the path of the URL being generated.
     * @param path The path to use
     */
    public void setPath(String path) {
        getUrl().setPath(path);
    }

    /**
     * Sets the prefix to be added to the path, if the URL is a Contextual one.
     *
     * @param pathPrefix The prefix to use
     */
    public void setPathPrefix(String pathPrefix) {
        getUrl().setPathPrefix(pathPrefix);
    }

    /**
     * Sets the contextual path to be used in building a contextual URL.
     *
     * @param contextualPath The contextual path to use
     */
    public void setContextualPath(String contextualPath) {
        getUrl().setContextualPath(contextualPath);
    }

    /**
     * Get the GenericURL instance held inside this tag
     * @return The GenericURL instance held inside this tag
     */
    protected GenericURL getUrl() {
        // The first call builds the URL from pageContext, so no setter may run before
        // setPageContext.
        if (this.url == null) {
            this.url = createUrl();
        }
        return this.url;
    }

    /**
     * The factory method used to create the GenericURL subinstance match the particular tag being generated
     * @return The newly created GenericURL subinstance instance
     */
    protected abstract GenericURL createUrl();

    /**
     * Set the encode session flag on the URL being generated
     * @param encodeSession Whether to encode the session info inthe generate URL
     */
    public void setEncodeSession(String encodeSession) {
        // With assertions disabled, null and any value other than "true" turn session encoding
        // off.
        assert(encodeSession != null && ("TRUE".equalsIgnoreCase(encodeSession) || "FALSE".equalsIgnoreCase(encodeSession)));
        if ("TRUE".equalsIgnoreCase(encodeSession)) {
            getUrl().setEncodeSession(true);
        } else {
            getUrl().setEncodeSession(false);
        }
    }
    public void release() {
        init();
    }

    public int doStartTag() throws JspException {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
        if (this.var != null) {
            // With var set, the URL string goes into the chosen scope and nothing is printed. The
            // buffered body is never output.
            this.pageContext.setAttribute(this.var, getUrl().toString(), this.scope);
        } else {
            try {
                this.pageContext.getOut().print(getUrl().toString());
            } catch (IOException ioe) {
                throw new JspTagException(ioe.getMessage());
            }
        }

        return EVAL_PAGE;
    }

    public void setPageContext(PageContext pageContext) {
        // init runs first so that a URL built for the previous page is dropped before this page's
        // attribute setters create a new one.
        init();
        super.setPageContext(pageContext);
    }
}
