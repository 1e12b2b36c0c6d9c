/*
 * Declares at translation time the scripting variable for URL tags: when the var attribute is
 * given, a new String variable of that name is visible from the start of the tag.
 */
package com.bea.netuix.servlets.jsp.taglib;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class URLTagExtraInfo extends TagExtraInfo
{
    @Override
    public VariableInfo[] getVariableInfo(final TagData data)
    {
        final String var = data.getAttributeString("var");
        // When the var attribute is absent no variable is declared, so an empty array is returned.
        if (var == null)
        {
            return new VariableInfo[0];
        }
        else
        {
            return new VariableInfo[] { new VariableInfo(var,
                "java.lang.String",
                true,
                VariableInfo.AT_BEGIN) };
        }
    }
}
