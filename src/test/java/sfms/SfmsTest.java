package sfms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Drives the windows as a user would, under a display (xvfb-run -a where there is none).
 */
public class SfmsTest
{
    /** Presses the button on the event thread and waits for its handler to finish. */
    static void click(JButton button) throws Exception
    {
        SwingUtilities.invokeAndWait(button::doClick);
    }

    /** The newest visible window of the given type, or null. */
    static <T extends Window> T shown(Class<T> type)
    {
        T found = null;
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isVisible()) found = type.cast(w);
        return found;
    }

    static JTextField[] fields(AddFI a)
    {
        return new JTextField[] {a.STNOText, a.SNameText, a.genderText, a.departmentText, a.addressText, a.telText};
    }

    @Test
    public void startShowsLoginWindowLaidOut() throws Exception
    {
        Frame1.main(new String[0]);
        Frame1 f = shown(Frame1.class);
        assertEquals("简易学生信息管理系统 SFMS", f.getTitle());
        SwingUtilities.invokeAndWait(f::validate);
        assertEquals(new Rectangle(7, 0, 380, 40), f.jLabel1.getBounds());
        assertEquals(new Rectangle(180, 162, 131, 32), f.jTextField2.getBounds());
        assertEquals(new Rectangle(244, 237, 92, 32), f.jButton2.getBounds());
        f.dispose();
    }

    @Test
    public void loginClearEmptiesBothFields() throws Exception
    {
        Frame1 f = new Frame1();
        f.jTextField1.setText("user");
        f.jTextField2.setText("secret");
        click(f.jButton2);
        assertEquals("", f.jTextField1.getText());
        assertEquals("", f.jTextField2.getText());
    }

    @Test
    public void loginSubmitOpensMainWindow() throws Exception
    {
        Frame1 f = new Frame1();
        f.setVisible(true);
        click(f.jButton1);
        assertFalse(f.isDisplayable());
        shown(mainWindow.class).dispose();
    }

    @Test
    public void mainWindowOpensFormsAndTheirExitReturns() throws Exception
    {
        mainWindow m = new mainWindow();
        click(m.addButton);
        assertFalse(m.isVisible());
        AddFI a = shown(AddFI.class);
        assertEquals("添加学生信息", a.getTitle());
        for (JTextField t : fields(a)) t.setText("x");
        click(a.clearButton);
        for (JTextField t : fields(a)) assertEquals("", t.getText());
        click(a.closeButton);
        assertTrue(m.isVisible());
        assertFalse(a.isDisplayable());

        click(m.findButton);
        assertFalse(m.isVisible());
        Find f = shown(Find.class);
        assertEquals("查询学生信息", f.getTitle());
        f.t1.setText("1");
        click(f.b2);
        assertEquals("", f.t1.getText());
        click(f.b3);
        assertTrue(m.isVisible());
        assertFalse(f.isDisplayable());
        m.dispose();
    }
}
