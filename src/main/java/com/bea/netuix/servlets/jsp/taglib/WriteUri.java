/*
 * Writes the uri from AbstractUri's getUri to the page between double quotes, so a uri of /a/b
 * appears as "/a/b". An IOException is logged and rethrown as JspException, and the body is
 * skipped.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.logging.NetUIxLoggerFactory;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * Writes the uri, in double quotes, to the page.
 * @see com.bea.netuix.servlets.jsp.taglib.AbstractUri
 */
public class WriteUri extends AbstractUri
{
    public int doStartTag()
        throws JspException
    {
        JspWriter out = pageContext.getOut();

        try
        {
            out.write("\"");
            out.write(getUri());
            out.write("\"");
            return SKIP_BODY;
        }
        catch (IOException ioe)
        {
            NetUIxLoggerFactory.getLogger().logTaskException("doStartTag",
                this.getClass().getName(), ioe);
            throw new JspException(ioe);
        }
    }
}
