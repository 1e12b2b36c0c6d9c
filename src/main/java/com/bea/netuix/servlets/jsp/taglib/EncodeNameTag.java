/*
 * The name is encoded when the end tag runs, from the name attribute and the current request.
 * Setting var chooses storing over printing, and scope applies only when var is set.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.EncodeName;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * EncodeNameTag encodes a name for the current request and either stores it
 * in a scoped variable or writes it to the page.
 */
public class EncodeNameTag extends BodyTagSupport {

    private String var;
    /**
     * Holds a PageContext scope constant; init starts it as PAGE_SCOPE.
     */
    private int scope;
    private String name;

    public EncodeNameTag() {
        super();
        init();
    }

    protected void init() {
        this.scope = PageContext.PAGE_SCOPE;
    }

    public void setPageContext(PageContext pageContext) {
        super.setPageContext(pageContext);
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Matching ignores case, so "Session" gives SESSION_SCOPE. Any other value, including null or
     * "page", leaves the current scope unchanged.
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
     * Calls init, which resets only the scope to page scope.
     */
    public void release() {
        init();
    }

    public int doStartTag() throws JspException {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
        // With var set, the encoded name goes into the chosen scope. Otherwise it is printed to
        // the current writer, and a write failure becomes a JspTagException that carries only the
        // message.
        if (this.var != null) {
            this.pageContext.setAttribute(this.var, encodeName(this.name), this.scope);
        } else {
            try {
                this.pageContext.getOut().print(encodeName(this.name));
            } catch (IOException ioe) {
                throw new JspTagException(ioe.getMessage());
            }
        }

        return EVAL_PAGE;
    }

    /**
     * Passes the name to EncodeName together with the current HTTP request.
     */
    private String encodeName(String _name) {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        return EncodeName.encodeName(_name, request);
    }
}
