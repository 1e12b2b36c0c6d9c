/*
 * Exposes the skin of the current portal look and feel to the page as the page-scope attribute
 * "skin". When no look and feel is found for the request, no attribute is set; the body is always
 * skipped.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.laf.PortalLookAndFeel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

public class DefineObjects extends TagSupport {
    public static final String SKIN_NAME =
        "skin";

    @Override
    public int doStartTag() {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        PortalLookAndFeel plaf = PortalLookAndFeel.getInstance(request);
        if (plaf != null) {
            pageContext.setAttribute(SKIN_NAME, plaf.getSkin());
        }
        return SKIP_BODY;
    }
}
