/*
 * Drives the login, main window, add form and find form the way a user would, and checks what they
 * show and what reaches the database. Buttons are pressed on the event thread, and each new window
 * is found by its type among the visible windows. Message dialogs are opened without waiting and
 * then polled for. Stored rows are read back over a separate JDBC connection. Every window is
 * disposed after each test, so the next test starts with none showing.
 */
package sfms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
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
        // Each later match overwrites the earlier one, so the result is the last matching window
        // in the order Window.getWindows lists them.
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isVisible()) found = type.cast(w);
        return found;
    }

    /**
     * Presses the button, then reads and closes the message dialog it shows; null when none shows
     * within two seconds.
     */
    static String dialog(JButton button) throws Exception
    {
        // invokeLater rather than invokeAndWait: if the handler opens a modal dialog,
        // invokeAndWait would not return until that dialog was closed, and nothing would be left
        // to close it.
        SwingUtilities.invokeLater(button::doClick);
        // Twenty polls of 100 ms make up the two seconds.
        for (int i = 0; i < 20; i++)
        {
            JDialog d = shown(JDialog.class);
            if (d != null)
            {
                // The cast holds only when the dialog's first content component is a JOptionPane;
                // any other dialog makes it throw ClassCastException.
                Object message = ((JOptionPane) d.getContentPane().getComponent(0)).getMessage();
                SwingUtilities.invokeAndWait(d::dispose);
                // The empty task runs only after everything already queued on the event thread, so
                // the rest of the button's handler has finished before the test checks the
                // windows.
                SwingUtilities.invokeAndWait(() -> {});
                return (String) message;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The six columns of the student's row, read over JDBC; empty when there is none. */
    static List<String> row(String stno) throws Exception
    {
        // Loading the driver class runs its static initializer, which registers the driver with
        // DriverManager before the connection is asked for.
        Class.forName("oracle.jdbc.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:SFMS", "df", "YOUR_DB_PASSWORD");
             PreparedStatement ps = c.prepareStatement("SELECT * FROM DF.FILEINFO WHERE STNO=?"))
        {
            ps.setString(1, stno);
            ResultSet rs = ps.executeQuery();
            List<String> values = new ArrayList<>();
            // Only the first match is read, so the list holds either zero or six entries, and a
            // NULL column becomes a null entry.
            if (rs.next())
                for (int i = 1; i <= 6; i++) values.add(rs.getString(i));
            return values;
        }
    }

    /** A new student, numbered so that runs over the same database don't collide. */
    static String[] student()
    {
        // The modulus keeps at most the last twelve digits; a nanoTime of 98765432101234567 gives
        // "S432101234567".
        return new String[] {"S" + System.nanoTime() % 1000000000000L, "张三", "男", "计算机系", "北京", "010-12345678"};
    }

    static AddFI openAddForm() throws Exception
    {
        // The mainWindow constructor shows the window itself, and pressing its add button hides it
        // and opens the add form.
        click(new mainWindow().addButton);
        return shown(AddFI.class);
    }

    /** Fills the add form with a new student and adds it, which must succeed. */
    static String[] addStudent(AddFI a) throws Exception
    {
        String[] student = student();
        fill(a, student);
        assertEquals("添加成功!", dialog(a.addButton));
        return student;
    }

    static void fill(AddFI a, String[] values)
    {
        JTextField[] fields = fields(a);
        for (int i = 0; i < 6; i++) fields[i].setText(values[i]);
    }

    static JTextField[] fields(AddFI a)
    {
        // This order has to match student() and the table's columns, because the tests compare the
        // arrays with row() position by position.
        return new JTextField[] {a.STNOText, a.SNameText, a.genderText, a.departmentText, a.addressText, a.telText};
    }

    @After
    public void closeWindows() throws Exception
    {
        // dispose sends no window-closing event, so a main window's EXIT_ON_CLOSE doesn't end the
        // test run.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    @Test
    public void startShowsLoginWindowLaidOut() throws Exception
    {
        Frame1.main(new String[0]);
        Frame1 f = shown(Frame1.class);
        assertEquals("简易学生信息管理系统 SFMS", f.getTitle());
        // validate on the event thread runs the layout, so the bounds checked below are set even
        // if the window hasn't been laid out yet.
        SwingUtilities.invokeAndWait(f::validate);
        assertEquals(new Rectangle(7, 0, 380, 40), f.jLabel1.getBounds());
        assertEquals(new Rectangle(180, 162, 131, 32), f.jTextField2.getBounds());
        assertEquals(new Rectangle(244, 237, 92, 32), f.jButton2.getBounds());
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
        // The login window is disposed, not just hidden.
        assertFalse(f.isDisplayable());
        assertNotNull(shown(mainWindow.class));
    }

    @Test
    public void mainWindowOpensFormsAndTheirExitReturns() throws Exception
    {
        mainWindow m = new mainWindow();
        click(m.addButton);
        // The main window hides itself before the form opens.
        assertFalse(m.isVisible());
        AddFI a = shown(AddFI.class);
        assertEquals("添加学生信息", a.getTitle());
        for (JTextField t : fields(a)) t.setText("x");
        click(a.clearButton);
        for (JTextField t : fields(a)) assertEquals("", t.getText());
        click(a.closeButton);
        assertTrue(m.isVisible());
        // Exit disposes the form and shows the main window again.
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
    }

    @Test
    public void addStudentSavesRowAndClearsForm() throws Exception
    {
        AddFI a = openAddForm();
        String[] student = addStudent(a);
        assertEquals(Arrays.asList(student), row(student[0]));
        for (JTextField t : fields(a)) assertEquals("", t.getText());
    }

    @Test
    public void addStudentRefusesEmptyFieldAndDuplicateNumber() throws Exception
    {
        AddFI a = openAddForm();
        String[] incomplete = student();
        fill(a, incomplete);
        a.departmentText.setText("");
        assertEquals("请添加完全信息", dialog(a.addButton));
        // The empty department stops the add before anything is stored.
        assertEquals(List.of(), row(incomplete[0]));

        String[] student = addStudent(a);
        String[] again = student.clone();
        again[1] = "李四";
        fill(a, again);
        // Only the prefix is checked, so the rest of the message doesn't matter.
        assertTrue(dialog(a.addButton).startsWith("添加失败!"));
        // A failed add keeps the typed values, while a successful one clears them.
        assertEquals("李四", a.SNameText.getText());
        // The first row is left unchanged by the refused duplicate.
        assertEquals(Arrays.asList(student), row(student[0]));
    }

    @Test
    public void findStudentShowsDetailAndReturns() throws Exception
    {
        AddFI a = openAddForm();
        String[] student = addStudent(a);
        click(a.closeButton);

        click(shown(mainWindow.class).findButton);
        Find f = shown(Find.class);
        f.t1.setText(student[0]);
        click(f.b1);
        Find.File detail = shown(Find.File.class);
        JTextField[] shownFields = {detail.tt1, detail.t2, detail.t3, detail.t4, detail.t5, detail.t6};
        for (int i = 0; i < 6; i++) assertEquals(student[i], shownFields[i].getText());
        // Hiding the find form first is what lets the next check show that the detail window's
        // exit button made it visible again.
        f.setVisible(false);
        click(detail.b4);
        assertTrue(f.isVisible());
        assertFalse(detail.isDisplayable());
    }

    @Test
    public void findUnknownNumberShowsErrorAndNoDetail() throws Exception
    {
        click(new mainWindow().findButton);
        Find f = shown(Find.class);
        f.t1.setText("NO-SUCH-NUMBER");
        assertEquals("您输入的学生号有误,请重新输入", dialog(f.b1));
        // A wrong number shows only the message and opens no detail window.
        assertNull(shown(Find.File.class));
    }
}
