/*
 * Reads one value of a chosen kind, a string, a char or a number type, through an undecorated
 * dialog with a prompt and a text field. The type code picks both the border title and how the
 * text is parsed when Enter is pressed in the field. A successful parse stores the value in the
 * matching field, sets valide and hides the dialog, so a modal caller's setVisible(true) returns
 * and it then reads the getter for that type; a failed parse turns the field red, reselects it and
 * keeps the dialog open. Closing the window ends the whole process instead of returning a value.
 */
package selrenor.utilitaires;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class JInputDialog extends JDialog implements ActionListener {

    private JPanel jpnl=new JPanel(new BorderLayout());
    private JLabel jlbl=new JLabel();
    private JTextField jtf=new JTextField(15);

    /**
     * Type codes passed to the constructor; a value outside 0 to 7 gives an empty title and
     * matches no parse branch, so Enter never hides the dialog.
     */
    public static final int STRING=0;
    public static final int CHAR=1;
    public static final int BYTE=2;
    public static final int SHORT=3;
    public static final int INT=4;
    public static final int LONG=5;
    public static final int FLOAT=6;
    public static final int DOUBLE=7;
    
    private int type=STRING;

    /**
     * One result field per type; only the one matching type is written, and each keeps its initial
     * value until a valid entry is parsed, so getString gives "" and the numeric getters 0 if
     * nothing was accepted.
     */
    private String uneString="";
    private char unChar='\0';
    private byte unByte=0;
    private short unShort=0;
    private int unInt=0;
    private long unLong=0;
    private float unFloat=0f;
    private double unDouble=0;

    /**
     * Set only by a successful parse and checked at the end of actionPerformed to decide whether
     * to hide.
     */
    private boolean valide=false;

    public JInputDialog(Frame frame, boolean modal, int type, String mess, String valInitiale){
    	super(frame,"",modal);

    	this.type=type;
    	valide=false;
    	
    	setLayout(new BorderLayout());
    	add(jpnl,BorderLayout.CENTER);
    	jpnl.add(jlbl,BorderLayout.WEST);
    	jpnl.add(jtf,BorderLayout.CENTER);
    	((JPanel)getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    	jtf.setText(valInitiale);
    	// Spaces pad the prompt away from the border and the field.
    	jlbl.setText(" "+mess+"   ");
    	
    	String titre="";
        switch (type){
            case JInputDialog.STRING:titre="Saisie d'une chaîne de caractères";break;
            case JInputDialog.CHAR:titre="Saisie d'un caractère";break;
            case JInputDialog.BYTE:titre="Saisie d'un élément de type byte";break;
            case JInputDialog.SHORT:titre="Saisie d'un élément de type short";break;
            case JInputDialog.INT:titre="Saisie d'un élément de type int";break;
            case JInputDialog.LONG:titre="Saisie d'un élément de type long";break;
            case JInputDialog.FLOAT:titre="Saisie d'un élément de type float";break;
            case JInputDialog.DOUBLE:titre="Saisie d'un élément de type double";break;
        }
        // With no title bar, the title is shown through the titled border instead; setUndecorated
        // has to come before pack, which makes the dialog displayable.
        setUndecorated(true);
        ((JPanel)getContentPane()).setBorder(BorderFactory.createTitledBorder(titre));
    	pack();
    	setDefaultCloseOperation ( DISPOSE_ON_CLOSE);

    	// System.exit here means closing the window never hands control back to the caller.
    	addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we){
                System.exit(0);
            }
        });

    	jtf.addActionListener(this);
    	// Preselects the initial value so typing replaces it.
    	jtf.selectAll();
    }

    public void actionPerformed(ActionEvent ae) {
    	Object src=ae.getSource();
    	if (src==jtf){
    		switch (type){
        		case JInputDialog.STRING:
        			uneString=jtf.getText();
                    valide=true;
        			break;
            	case JInputDialog.CHAR:
                    // Keeps only the first character, so "abc" gives 'a'; an empty field turns red
                    // and keeps the dialog open.
                    String chaine=jtf.getText();
                    if (chaine.length()>0){
                        unChar=chaine.charAt(0);
                        jtf.setBackground(Color.white);
                        valide=true;
                    }
                    else{
                        jtf.setBackground(Color.red);
                        jtf.requestFocus();
                    }
            		break;
            	case JInputDialog.BYTE:
                    try{
                        // Byte.parseByte rejects values outside -128..127 as well as non-numbers,
                        // so "200" turns the field red.
                        unByte=Byte.parseByte(jtf.getText());
                        jtf.setBackground(Color.white);
                        valide=true;
                    }
                    catch(NumberFormatException nfe){
                        jtf.setBackground(Color.red);
                        jtf.selectAll();
                        jtf.requestFocus();
                        valide=false;
                    }
            		break;
            	case JInputDialog.SHORT:
                    try{
                        unShort=Short.parseShort(jtf.getText());
                        jtf.setBackground(Color.white);
                        valide=true;
                    }
                    catch(NumberFormatException nfe){
                        jtf.setBackground(Color.red);
                        jtf.selectAll();
                        jtf.requestFocus();
                        valide=false;
                    }
            		break;
            	case JInputDialog.INT:
                    try{
                        unInt=Integer.parseInt(jtf.getText());
                        jtf.setBackground(Color.white);
                        valide=true;
                    }
                    catch(NumberFormatException nfe){
                        jtf.setBackground(Color.red);
                        jtf.selectAll();
                        jtf.requestFocus();
                        valide=false;
                    }
            		break;
            	case JInputDialog.LONG:
                    try{
                        unLong=Long.parseLong(jtf.getText());
                        jtf.setBackground(Color.white);
                        valide=true;
                    }
                    catch(NumberFormatException nfe){
                        jtf.setBackground(Color.red);
                        jtf.selectAll();
                        jtf.requestFocus();
                        valide=false;
                    }
            		break;
            	case JInputDialog.FLOAT:
                    try{
                        String s=jtf.getText();
                        // Accepts a comma as decimal separator: "3,5" becomes "3.5" and parses to
                        // 3.5f.
                        if (s.contains(",")){
                            s=s.replace(',','.');
                        }
                        unFloat=Float.parseFloat(s);
                        valide=true;
                    }
                    catch(NumberFormatException nfe){
                        jtf.setBackground(Color.red);
                        jtf.selectAll();
                        jtf.requestFocus();
                        valide=false;
                    }
            		break;
            	case JInputDialog.DOUBLE:
                    try{
                        String s=jtf.getText();
                        if (s.contains(",")){
                            s=s.replace(',','.');
                        }
                        unDouble=Double.parseDouble(s);
                        valide=true;
                    }
                    catch(NumberFormatException nfe){
                        jtf.setBackground(Color.red);
                        jtf.selectAll();
                        jtf.requestFocus();
                        valide=false;
                    }
            		break;
    		}
            // Hiding a modal dialog releases the caller blocked in setVisible(true).
            if (valide){
                setVisible(false);
            }
    	}
    }

    /**
     * Each getter returns the last stored value; call the one matching the type given to the
     * constructor.
     */
    public String getString(){
    	return uneString;
    }

    public char getChar(){
    	return unChar;
    }

    public byte getByte(){
    	return unByte;
    }

    public short getShort(){
    	return unShort;
    }

    public int getInt(){
    	return unInt;
    }

    public long getLong(){
    	return unLong;
    }

    public float getFloat(){
    	return unFloat;
    }

    public double getDouble(){
    	return unDouble;
    }

}
