/*
 * Renders one presentation context through the render toolkit from inside a JSP page. doStartTag
 * first calls the container's Tomcat flush workaround on the page context, then passes the
 * presentationContext property and the request to RenderToolkit.renderChild, and never evaluates
 * the tag body. Rendering failures, either UIControlException or IOException, are logged and
 * rethrown as JspException. release clears the context so a reused tag instance does not carry it
 * into the next use.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.logging.NetUIxLoggerFactory;
import com.bea.netuix.nf.UIControlException;
import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.services.ContainerServicesFactory;
import com.bea.netuix.servlets.util.RenderToolkit;
import com.bea.p13n.util.debug.Debug;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * A portal tag for writing out a <code>{@link PresentationContext}</code>.
 * The presentationContext property must be set for this tag to function
 * properly.
 */
public class RenderChild extends AbstractRenderToolkitTag
{
    private static final Debug debug = Debug.getInstance(RenderChild.class);

    public int doStartTag()
        throws JspException
    {
        // Runs before the toolkit writes anything for the child, so the workaround applies to all
        // of this tag's output.
        ContainerServicesFactory.getContainerServices().getWebappServices().fixupTomcatFlushIssue(pageContext);
        HttpServletRequest request
            = (HttpServletRequest)pageContext.getRequest();

        RenderToolkit rt = getRenderToolkit();
        try
        {
            // The null check only guards the debug dump; renderChild still receives a null context
            // when the property was never set.
            if (debug.isOn() && presentationContext != null)
            {
                debug.out("===============================================================");
                debug.out("=================== presentationContext: " + presentationContext.getPresentationClass());
                debug.out("===============================================================");
            }

            rt.renderChild(presentationContext, request);
            return SKIP_BODY;
        }
        catch (UIControlException uie)
        {
            // Each failure is logged under the method name and this class's name, then wrapped so
            // the page sees a JspException with the original as cause.
            NetUIxLoggerFactory.getLogger().logTaskException("doStartTag",
                this.getClass().getName(), uie);
            throw new JspException(uie);
        }
        catch (IOException ioe)
        {
            NetUIxLoggerFactory.getLogger().logTaskException("doStartTag",
                this.getClass().getName(), ioe);
            throw new JspException(ioe);
        }
    }

    public void release()
    {
        super.release();
        presentationContext = null;
    }

    public PresentationContext getPresentationContext()
    {
        return presentationContext;
    }

    public void setPresentationContext(PresentationContext presentationContext)
    {
        this.presentationContext = presentationContext;
    }

    /**
     * Set as a tag attribute through setPresentationContext; null until then and again after
     * release.
     */
    public PresentationContext presentationContext = null;
}
