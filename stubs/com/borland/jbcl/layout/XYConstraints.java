/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.XYConstraints, which no registry serves: the x, y,
 * width and height in pixels at which XYLayout places one component.
 */
package com.borland.jbcl.layout;

public class XYConstraints
{
    int x, y, width, height;

    public XYConstraints(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
