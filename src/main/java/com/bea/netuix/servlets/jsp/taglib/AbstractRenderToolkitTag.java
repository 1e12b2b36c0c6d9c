package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.util.RenderToolkit;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * Abstract class for obtaining the renderToolkit
 */
public abstract class AbstractRenderToolkitTag extends TagSupport {

    /**
     * Returns the HTML instance of the render toolkit.
     *
     * @return the HTML render toolkit
     */
    protected RenderToolkit getRenderToolkit() {
        // Subclasses always get the HTML toolkit unless they override this method.
        return RenderToolkit.htmlInstance();
    }
}
