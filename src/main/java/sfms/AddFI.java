/*
 * Shows a form with six text fields for a new student record and, when Add is pressed, inserts
 * them as one row into the FILEINFO table of a local Oracle database. Add reads all six fields and
 * refuses with a message if any is empty. After a successful insert it clears the form for the
 * next entry. Clear empties the fields, and Exit shows the parent main window again and disposes
 * this frame, but closing the window from its title bar ends the whole program instead.
 */
package sfms;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class AddFI extends JFrame implements ActionListener
{
    JTextField STNOText;
    JTextField SNameText;
    JTextField genderText;
    JTextField departmentText;
    JTextField addressText;
    JTextField telText;
    JButton addButton;
    JButton clearButton;
    JButton closeButton;
    FileInformation student;
    /**
     * Hold the values last read from the form by addFI, which binds them in this order to the six
     * insert parameters.
     */
    String STNO,SName,Gender,Department,Address,Tel;
    mainWindow parentWindow;
    public AddFI(mainWindow main)//构造函数
    {
        parentWindow = main;
        Container c=getContentPane();
        // Three rows: the title label, the six label and field pairs, and the button bar.
        c.setLayout(new GridLayout(3,1));
        JPanel centerPanel=new JPanel(new GridLayout(6,2));
        JPanel lowerPanel=new JPanel(new FlowLayout());

        JLabel logoLabel=new JLabel("",SwingConstants.CENTER);
        logoLabel.setForeground(Color.blue);
        logoLabel.setFont(new Font("TRUE",Font.PLAIN,20));
        logoLabel.setText("学生信息");
        c.add(logoLabel);
        STNOText=new JTextField();
        SNameText=new JTextField();
        genderText=new JTextField();
        departmentText=new JTextField();
        addressText=new JTextField();
        telText=new JTextField();
        centerPanel.add(new JLabel("学号",SwingConstants.CENTER));
        centerPanel.add(STNOText);
        centerPanel.add(new JLabel("姓名",SwingConstants.CENTER));
        centerPanel.add(SNameText);
        centerPanel.add(new JLabel("性别",SwingConstants.CENTER));
        centerPanel.add(genderText);
        centerPanel.add(new JLabel("系别",SwingConstants.CENTER));
        centerPanel.add(departmentText);
        centerPanel.add(new JLabel("籍贯",SwingConstants.CENTER));
        centerPanel.add(addressText);
        centerPanel.add(new JLabel("电话",SwingConstants.CENTER));
        centerPanel.add(telText);
        c.add(centerPanel);
        addButton=new JButton("添加");
        clearButton=new JButton("清除");
        closeButton=new JButton("退出");
        lowerPanel.add(addButton);
        lowerPanel.add(clearButton);
        lowerPanel.add(closeButton);
        c.add(lowerPanel);
        addButton.addActionListener(this);
        clearButton.addActionListener(this);
        closeButton.addActionListener(this);
        setSize(400,300);

        

        setTitle("添加学生信息");
        setVisible(true);
        addWindowListener(
            new WindowAdapter()
            {
                public void windowClosing(WindowEvent event)
                {
                    // Exits the whole JVM rather than returning to the main window as the Exit
                    // button does.
                    System.exit(0);
                }
            });
    }

    public void actionPerformed(ActionEvent e)
    {
        // The checks are independent ifs, but an event has only one source, so at most one handler
        // runs per click.
        if (e.getSource()==addButton) addFI();
        if (e.getSource()==clearButton) clearForm();
        if(e.getSource()==closeButton) shutDown();
    }

    private void addFI()
    {
        STNO=STNOText.getText();
        SName=SNameText.getText();
        Gender=genderText.getText();
        Department=departmentText.getText();
        Address=addressText.getText();
        Tel=telText.getText();
        // Only empty text is refused; a field holding just spaces passes and is inserted as typed.
        if (STNO.length()==0||SName.length()==0||Gender.length()==0||Department.length()==0||Address.length()==0||Tel.length()==0)
            JOptionPane.showMessageDialog(this,"请添加完全信息");
        else
        {
            Connection conn=null;
            try
            {
                // Loads the driver by class name; if it is missing, the general Exception branch
                // below only prints a stack trace and the user sees no dialog.
                Class.forName("oracle.jdbc.OracleDriver").newInstance();
                String url = "jdbc:oracle:thin:@localhost:1521:SFMS";
                conn=DriverManager.getConnection(url, "df", "YOUR_DB_PASSWORD");
                // With no column list, the parameter positions must follow the table's own column
                // order: number, name, gender, department, place, telephone.
                String sql="INSERT INTO DF.FILEINFO VALUES(?,?,?,?,?,?)";
                PreparedStatement ps=conn.prepareStatement(sql);
                ps.setString(1,STNO);
                ps.setString(2,SName);
                ps.setString(3,Gender);
                ps.setString(4,Department);
                ps.setString(5,Address);
                ps.setString(6,Tel);
                ps.executeUpdate();
                conn.close();
                JOptionPane.showMessageDialog(this, "添加成功!");
                // Clearing happens only after a successful insert, so after a failure the typed
                // values stay in place for correction.
                clearForm();
            }
            catch (SQLException e)
            {
                // Database errors, such as a duplicate student number, are shown to the user as
                // well as printed to the console.
                System.out.println("E Code" + e.getErrorCode());
                System.out.println("E M=" + e.getMessage());
                JOptionPane.showMessageDialog(this, "添加失败!\n" + e.getMessage());
            }

            catch (Exception e)
            {
                // Non-SQL failures, such as the driver class not being found, reach only the
                // console.
                e.printStackTrace();
            }
            finally
            {
                // Closes the connection that a failed insert left open; closing it again after
                // success does nothing.
                try
                {
                    if (conn!=null) conn.close();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    private void clearForm()
    {
        STNOText.setText("");
        SNameText.setText("");
        genderText.setText("");
        departmentText.setText("");
        addressText.setText("");
        telText.setText("");
        // Returns the cursor to the student number field so the next record can be typed at once.
        STNOText.requestFocus();
    }

    private void shutDown()
    {
        // Shows the main window again before this frame releases its resources.
        parentWindow.setVisible(true);
        dispose();
    }
}
