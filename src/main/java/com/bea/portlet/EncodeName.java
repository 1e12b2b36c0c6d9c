package com.bea.portlet;

import com.bea.netuix.servlets.controls.portlet.PortletPresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * Encodes names for the portlet being rendered.
 */
public class EncodeName {

    /**
     * Returns name made unique to the portlet window being rendered: the window's label, "_" and
     * name. Outside a portlet the name is returned unchanged.
     */
    public static String encodeName(String name, HttpServletRequest request) {
        PortletPresentationContext portlet =
            PortletPresentationContext.getPortletPresentationContext(request);
        return portlet == null ? name : portlet.getLabel() + "_" + name;
    }
}
