/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.XYLayout, which no registry serves: places each
 * component at the x, y, width and height of its XYConstraints, inside the container's insets.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2
{
    private final Map<Component, XYConstraints> constraints = new HashMap<>();

    public void addLayoutComponent(Component comp, Object constraint)
    {
        constraints.put(comp, (XYConstraints) constraint);
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
        constraints.remove(comp);
    }

    public void layoutContainer(Container parent)
    {
        Insets insets = parent.getInsets();
        for (Component comp : parent.getComponents())
        {
            XYConstraints c = constraints.get(comp);
            // Width and height are applied as given, unlike JBuilder's XYLayout, which uses the
            // component's preferred size in place of a width or height of zero or less.
            comp.setBounds(insets.left + c.x, insets.top + c.y, c.width, c.height);
        }
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets insets = parent.getInsets();
        int width = 0, height = 0;
        for (XYConstraints c : constraints.values())
        {
            width = Math.max(width, c.x + c.width);
            height = Math.max(height, c.y + c.height);
        }
        return new Dimension(insets.left + width + insets.right, insets.top + height + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent)
    {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent)
    {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent)
    {
        return 0.5f;
    }

    public void invalidateLayout(Container parent)
    {
    }
}
