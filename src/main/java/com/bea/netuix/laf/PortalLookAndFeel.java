package com.bea.netuix.laf;

import com.bea.netuix.servlets.controls.application.LookAndFeel;

import javax.servlet.http.HttpServletRequest;

/**
 * The public face of the look and feel of the request.
 */
public class PortalLookAndFeel {

    private final LookAndFeel lookAndFeel;

    private PortalLookAndFeel(LookAndFeel lookAndFeel) {
        this.lookAndFeel = lookAndFeel;
    }

    /**
     * Returns the look and feel of the request, or null where it has none.
     */
    public static PortalLookAndFeel getInstance(HttpServletRequest request) {
        LookAndFeel lookAndFeel = LookAndFeel.getLookAndFeel(request);
        return lookAndFeel == null ? null : new PortalLookAndFeel(lookAndFeel);
    }

    public Skin getSkin() {
        return lookAndFeel.getContext();
    }
}
