/*
 * Starts the program with a login window whose components are placed at fixed pixel positions, and
 * passes control to the main window when Submit is pressed. Each button's click goes through its
 * own small adapter class, which forwards it to a package-private handler on the frame, so the
 * adapters and the handler names must stay in step. Closing this window ends the program through
 * processWindowEvent.
 */
package sfms;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Login screen laid out at fixed pixel positions with XYLayout; the submit button opens the main
 * window and the clear button empties both fields.
 */
public class Frame1 extends JFrame
{
    JPanel contentPane;
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();

    //Construct the frame
    public Frame1()
    {
        // Window events must be enabled for processWindowEvent to receive them when no
        // WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            // Any setup exception is only printed, so the frame may still appear partly built.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    //Component initialization
    private void jbInit() throws Exception
    {
        contentPane=(JPanel)this.getContentPane();
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
        jLabel1.setForeground(new Color(255, 144, 85));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("欢迎进入学生信息管理系统");
        contentPane.setLayout(xYLayout1);
        // The 400 by 300 size fits the fixed positions below; the widest item, the title label,
        // runs from x 7 to x 387.
        this.setSize(new Dimension(400,300));
        this.setTitle("简易学生信息管理系统 SFMS");
        jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
        jLabel2.setForeground(Color.blue);
        jLabel2.setText("用户名");
        jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
        jLabel3.setForeground(Color.blue);
        jLabel3.setText("密码");
        jTextField1.setText("");
        jTextField2.setText("");
        jButton1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
        jButton1.setForeground(Color.blue);
        jButton1.setText("提   交");
        jButton1.addActionListener(new Frame1_jButton1_actionAdapter(this));
        jButton2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 15));
        jButton2.setForeground(Color.blue);
        jButton2.setText("清   除");
        jButton2.addActionListener(new Frame1_jButton2_actionAdapter(this));
        // XYConstraints take x, y, width and height in pixels, so the title label sits at the top
        // edge, 380 pixels wide and 40 high.
        contentPane.add(jLabel1, new XYConstraints(7, 0, 380, 40));
        contentPane.add(jLabel2, new XYConstraints(47, 87, 94, 31));
        contentPane.add(jLabel3, new XYConstraints(46, 165, 93, 32));
        contentPane.add(jTextField1, new XYConstraints(180, 88, 130, 32));
        contentPane.add(jTextField2, new XYConstraints(180, 162, 131, 32));
        contentPane.add(jButton1, new XYConstraints(67, 237, 92, 32));
        contentPane.add(jButton2, new XYConstraints(244, 237, 92, 32));
    }
    public static void main(String[] args)
    {
        // Program entry point; the login frame is shown only after jbInit has placed every
        // component.
        new Frame1().setVisible(true);
    }
    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e)
    {
        // The superclass is called first so the closing event is dispatched normally before the
        // JVM exits.
        super.processWindowEvent(e);
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            System.exit(0);
        }
    }

    void jButton2_actionPerformed(ActionEvent e)
    {
        // Empties the user name and password fields; focus and other state are left unchanged.
        jTextField1.setText("");
        jTextField2.setText("");
    }

    /**
     * Called through Frame1_jButton1_actionAdapter when the submit button is pressed; opens the
     * main window in place of this one.
     */
    void jButton1_actionPerformed(ActionEvent e)
    {
        new mainWindow();
        // Dispose does not raise WINDOW_CLOSING, so the System.exit in processWindowEvent is not
        // triggered and the program keeps running.
        dispose();
    }
}

/**
 * Holds the frame it was created for and forwards Submit clicks to that frame's handler.
 */
class Frame1_jButton1_actionAdapter implements ActionListener
{
    Frame1 adaptee;
    Frame1_jButton1_actionAdapter(Frame1 adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton1_actionPerformed(e);
    }
}

/**
 * Forwards Clear clicks to the frame's jButton2_actionPerformed in the same way.
 */
class Frame1_jButton2_actionAdapter implements ActionListener
{
    Frame1 adaptee;
    Frame1_jButton2_actionAdapter(Frame1 adaptee)
    {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButton2_actionPerformed(e);
    }
}
