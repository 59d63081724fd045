/*
 * Asks for a student number, looks it up in FILEINFO and opens a read-only window with the
 * matching record. Pressing OK copies the first matching row's six columns into the fields r1 to
 * r6 and then builds the nested File frame, which reads those fields from this Find instance, so
 * they must be filled before it is constructed. Clear empties the input box. Exit, or closing
 * either window, shows that window's parent again and disposes it: File returns to Find, and Find
 * returns to the main window.
 */
package sfms;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Find extends JFrame implements ActionListener//按学号查找该学生的信息
{    JTextField t1;
    String STNO;  //定义字符型变量，接受数据库中的数据
    /**
     * Columns of the last record found; File reads these directly, so each successful lookup
     * overwrites what the next detail window shows.
     */
    String r1,r2,r3,r4,r5,r6;
    JButton b1,b2,b3;
    mainWindow parent1;
    Find(mainWindow window)
    {
        super("查询学生信息"); //调用Frame的构造方法，创建窗口
        parent1 = window;
        Container c1= getContentPane();
        setBackground(new Color(215,215,215));        
        // With three rows set, GridLayout ignores the column count, so the three panels stack in a
        // single column.
        c1.setLayout(new GridLayout(3,2));
        JPanel pp =new JPanel();//创建一个面板容器
        JLabel label0=new JLabel("请您输入要查询的学生号");
        label0.setForeground(Color.blue);
        label0.setFont(new Font("TRUE",Font.PLAIN,20));
        pp.add(label0);
        c1.add(pp);
        JPanel p1 =new JPanel();//创建一个面板容器
        t1=new JTextField(10);//创建一个文本框对象
        p1.add(new Label(""));//向面板中添加标签到面板容器
        p1.add(t1);//向面板容器中添加文本框
        c1.add(p1);//向框架内容面板添加面板容器P1
        JPanel p2 =new JPanel();//创建一个面板容器
        b1=new JButton("确定");//创建一个命令按钮对象
        b2=new JButton("清除");
        b3=new JButton("退出");
        b1.addActionListener(this);
        b2.addActionListener(this);
        b3.addActionListener(this);
        p2.add(b1);//向面板容器中添加按钮b1
        p2.add(b2);
        p2.add(b3);
        c1.add(p2);
        setVisible(true);
        setSize(400,300);
        addWindowListener(new WindowAdapter()
                            {
            public void windowClosing(WindowEvent event) {
                shutDown();
                    }
            }
        );
    }
    public void actionPerformed(ActionEvent e) { //完成对按钮的事中处理
        try{
            if(e.getSource()==b1){
                Connection cn=null;
                try{
                    // STNO is stored before any database work, so File's heading shows exactly
                    // what was typed, even if the stored key differs in form.
                    STNO=t1.getText();
                    Class.forName("oracle.jdbc.OracleDriver").newInstance();
                    String url="jdbc:oracle:thin:@localhost:1521:SFMS";
                    cn=DriverManager.getConnection(url,"df","YOUR_DB_PASSWORD");
                    String sql="select * from DF.FILEINFO where STNO=?"; //查询语句，从学生信息表中查询学号对应的学生信息
                    PreparedStatement ps = cn.prepareStatement(sql);
                    ps.setString(1,STNO);
                    ResultSet rs = ps.executeQuery();
                    System.out.println("STNO="+STNO);
                    // Only the first row is used; any further rows with the same number are
                    // ignored.
                    if(rs.next()) //移动记录指针到第一条记录
                    {
                        r1=rs.getString("STNO");
                        r2=rs.getString("SName");
                        r3=rs.getString("Gender");
                        r4=rs.getString("Department");
                        r5=rs.getString("NativePlace");
                        r6=rs.getString("TEL");
                        // The same Find is passed twice: the first argument supplies the record
                        // fields, and the second is the window that the Back button shows again.
                        File ud = new File(
                                        this,
                                        this);
                        ud.setVisible(true);
                    }
                    else{                         //对话框提示数据库中无输入的学生信息
                    // A null parent centres the dialog on the screen rather than over this frame.
                    JOptionPane.showMessageDialog(null,"您输入的学生号有误,请重新输入","输入错误",JOptionPane.ERROR_MESSAGE);
                    }
                    cn.close();
                } catch (SQLException g) {
                    // Lookup errors go to the console and to the user.
                    System.out.println("Error Code: " +g.getErrorCode());
                    System.out.println("Message=" +g.getMessage());
                    JOptionPane.showMessageDialog(null,"查询失败!\n"+g.getMessage(),"数据库错误",JOptionPane.ERROR_MESSAGE);
                } catch (Exception f) { f.printStackTrace();
                } finally {
                    // Closing the connection after a failure also closes its statement and result set.
                    try { if(cn!=null) cn.close(); } catch (SQLException g) { g.printStackTrace(); }
                }
            }
            if(e.getSource()==b2){
                t1.setText("");
                // Repaint makes the emptied box redraw at once.
                t1.repaint();
            }
            if(e.getSource()==b3){
                shutDown();
            }
        }
        catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null,"数据转换错误!");
        }
    }
    public  void shutDown()
    {
        parent1.setVisible(true);
        dispose();
    }
    /**
     * Being static, this frame cannot reach Find's fields implicitly, which is why the Find
     * instance is passed in and read as f1.
     */
    static class File extends JFrame implements ActionListener
    {
        JTextField tt1;
        JTextField t2;
        JTextField t3;
        JTextField t4;
        JTextField t5;
        JTextField t6;
        JButton b4;
        Find parent2;

        File(Find f1,Find f2)
        {
            super("查询学生信息");
            parent2 = f2;
            Container c2=getContentPane();        
            setBackground(new Color(215,215,215)); 
            // Three rows: the heading, the grid of six label and field pairs, and the Back button.
            c2.setLayout(new GridLayout(3,1));//创建一个三行，一列的布局
            tt1 = new JTextField(f1.r1);
            t2 = new JTextField(f1.r2);
            t3 = new JTextField(f1.r3);
            t4 = new JTextField(f1.r4);
            t5 = new JTextField(f1.r5);
            t6 = new JTextField(f1.r6);
            // All six fields are read-only, so the window displays the record but cannot change
            // it.
            tt1.setEditable(false);//不可编辑
            t2.setEditable(false);
            t3.setEditable(false);
            t4.setEditable(false);
            t5.setEditable(false);
            t6.setEditable(false);
        
            //将显示数据"学生信息"这个标签添加到框架容器C2中的面板pp1上
            JPanel pp1 =new JPanel();
            pp1.add(new JLabel("学号为"+f1.STNO+"学生的信息"));
            c2.add(pp1);
        
//将显示数据的文本框添加到框架容器C2中的面板pp2上
            JPanel pp2 =new JPanel(new GridLayout(6,2));
            pp2.add(new JLabel("学号",SwingConstants.CENTER));
            // Replaces the database value r1 with the typed number, so this field always echoes
            // the user's input.
            tt1.setText(f1.STNO);
            pp2.add(tt1);
            pp2.add(new JLabel("姓名",SwingConstants.CENTER));
            pp2.add(t2);
            pp2.add(new JLabel("性别",SwingConstants.CENTER));
            pp2.add(t3);
            pp2.add(new JLabel("系别",SwingConstants.CENTER));
            pp2.add(t4);
            // The fifth column, NativePlace, is shown under this label.
            pp2.add(new JLabel("地址",SwingConstants.CENTER));
            pp2.add(t5);
            pp2.add(new JLabel("电话",SwingConstants.CENTER));
            pp2.add(t6);

        
            c2.add(pp2);
            JPanel pp3 =new JPanel(new FlowLayout());
            b4=new JButton("返回");
            b4.addActionListener(this);
            pp3.add(b4);
            c2.add(pp3);
            setSize(400,300);
            addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent event) { shutDown2();
                 }
            }
            );
        }
        public void actionPerformed(ActionEvent f)
        {
            if(f.getSource()==b4)
            {
                shutDown2();
            }
        }
                /**
                 * Shows the Find window again and then releases this detail frame.
                 */
                public  void shutDown2()
                {
                    parent2.setVisible(true);
                    dispose();
                }
    }
}
