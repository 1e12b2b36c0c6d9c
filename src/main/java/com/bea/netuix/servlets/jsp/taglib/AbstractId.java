/*
 * Holds three tag attributes and turns them into an identifier through the HTML render toolkit,
 * for subclasses such as the id-creating tag. Subclasses call getIdRT after the attributes are
 * set. The release method clears all three, so a pooled tag instance does not carry values into
 * its next use.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.util.RenderToolkit;

import java.io.IOException;

public class AbstractId
    extends AbstractRenderToolkitTag {

    public String baseId = null;
    public String idT = null;
    public String defaultId = null;

    protected String getIdRT() throws IOException {
        RenderToolkit toolkit = getRenderToolkit();
        return toolkit.id(baseId, idT, defaultId);
    }

    public void release() {
        super.release();
        this.baseId = null;
        this.idT = null;
        this.defaultId = null;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getIdT() {
        return idT;
    }

    public void setIdT(String idT) {
        this.idT = idT;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }
}
