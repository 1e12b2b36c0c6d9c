/*
 * Writes the runtime id from AbstractId's getIdRT to the page between double quotes, so an id of
 * abc appears as "abc". An IOException is logged and rethrown as JspException, and the body is
 * skipped.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.logging.NetUIxLoggerFactory;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * Writes the runtime id, in double quotes, to the page.
 * @see AbstractId
 */
public class WriteId extends AbstractId
{
    public int doStartTag()
        throws JspException
    {
        JspWriter out = pageContext.getOut();

        try
        {
            out.write("\"");
            out.write(getIdRT());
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
