/*
 * Resolves an image name against the request's look and feel. The result is stored as a page
 * attribute named by the tag id, or written to the page when no id is given. The release method
 * resets the image name to an empty string.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.laf.ResourceTools;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class GetSkinPath extends TagSupport {

    private String imageName = "";

    public void release() {
        super.release();
        this.imageName = "";
    }

    public int doStartTag() throws JspException {

        String imagePath = findImagePath(this.imageName);

        if (this.id != null) {
            pageContext.setAttribute(this.id, imagePath);

        }
        else {
            JspWriter writer = pageContext.getOut();
            try {
                writer.write(imagePath);
            }
            catch (IOException e) {
                // This constructor takes only a message, so initCause keeps the original
                // IOException as the cause.
                JspException je = new JspException(e.getMessage());
                je.initCause(e);
                throw je;
            }
        }
        return SKIP_BODY;
    }

    /**
     * The look and feel lookup gives a path within its context, and a found path is expanded into
     * a full resource path for the request. A name that is not found is returned unchanged, so a
     * missing image comes back exactly as given.
     */
    private String findImagePath(String imageName) {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        LookAndFeel lookAndFeel = LookAndFeel.getLookAndFeel(request);
        String imagePath = LookAndFeel.findImagePath(imageName, lookAndFeel.getContext(), false);

        if (imagePath == null) {
            imagePath = imageName;
        }
        else {
            imagePath = ResourceTools.getFullResourcePath(imagePath, request);
        }
        return imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
