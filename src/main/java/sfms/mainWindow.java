package sfms;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Main window opened by the login; hides itself while the add or find form it opens is shown, and
 * each form shows it again when left through its exit button.
 */
public class mainWindow extends JFrame implements ActionListener
{
    JButton addButton;
    JButton findButton;
    public mainWindow()
    {
        Container c=getContentPane();
        // Two rows and one column: the add button sits above the find button, and each fills half
        // the window.
        c.setLayout(new GridLayout(2,1));
        addButton=new JButton("添加学生信息");
        findButton=new JButton("查询学生信息");
        c.add(addButton);
        c.add(findButton);
        addButton.addActionListener(this);
        findButton.addActionListener(this);
        setSize(400,300);
        setTitle("学生信息管理系统");
        // Closing this window with the title bar ends the whole application.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Hidden before the form opens; the form is given this window so that its exit button can
        // show it again.
        setVisible(false);
        if (e.getSource()==addButton) new AddFI(this);
        if (e.getSource()==findButton) new Find(this);
    }
}
