/*
 * Asks for one of four directions, either by releasing an arrow key or by clicking an arrow on a
 * keyboard picture, and stores it as 0 up, 1 right, 2 down or 3 left before hiding itself. The
 * dialog is built modal, so the caller shows it, resumes once a direction is chosen, and then
 * reads getDirection, which still gives -1 if the dialog was closed without a choice.
 */
package selrenor.utilitaires;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

class JFlecheur extends JDialog implements KeyListener {
	/**
	 * Indique la direction choisie, -1 tant qu'aucune ne l'a été.
	 * 0 correspondant au haut, 1 à la droite, 2 au bas et 3 à la gauche 
	 */
	private int direction=-1;
	
	JLabel jlblClavier=null;
	/**
	 * Initialise l'interface du flecheur
	 *
	 */
	public JFlecheur(Frame frame,boolean modal){
		super(frame,"Utilisez les flèches du clavier pour indiquer une direction.",true);
		setLayout(new BorderLayout());
		// The picture is loaded from the classpath, relative to this class's package.
		jlblClavier=new JLabel(new ImageIcon ( getClass ( ).getResource ( "images/clavier_25.png" ) ) );
		setLayout(new FlowLayout());
		add(jlblClavier);
		((JPanel)getContentPane()).setBorder(BorderFactory.createTitledBorder("Utilisez les flèches du clavier pour indiquer une direction."));
		// Must run before pack makes the window displayable.
		setUndecorated(true);
		pack();
    	setDefaultCloseOperation ( DISPOSE_ON_CLOSE);
    	addKeyListener(this);
    	
    	jlblClavier.addMouseListener(new MouseAdapter(){
    		public void mouseReleased(MouseEvent me){
    			actionSouris(me);
    		}
    	});
	}
	
	/**
	 * Déduit la direction de la zone de l'image du clavier sur laquelle on a cliqué.
	 */
	protected void actionSouris(MouseEvent me){
		int x=me.getX();
		int y=me.getY();

		// Pixel zones on the picture with exclusive bounds: a release at x=60, y=15 lands in the
		// middle row's right zone and gives 1, while x=21 or y=12 match no zone and leave the
		// dialog open.
		if (y>13&&y<22){
			if (x>0&&x<21){
				direction=3;
				setVisible(false);
			}
			else if (x>27&&x<47){
				direction=2;
				setVisible(false);
			}
			if (x>55&&x<75){
				direction=1;
				setVisible(false);
			}
		}
		else if (y>0&&y<11&&x>27&&x<47){
			direction=0;
			setVisible(false);
		}
	}
	
	public void keyPressed(KeyEvent ke) {}

	public void keyReleased(KeyEvent ke) {
		int code=ke.getKeyCode();
		// Any other key is ignored and keeps the dialog open.
		switch (code) {
		case KeyEvent.VK_UP:
			direction=0;
			setVisible(false);
			break;
		case KeyEvent.VK_RIGHT:
			direction=1;
			setVisible(false);
			break;
		case KeyEvent.VK_DOWN:
			direction=2;
			setVisible(false);
			break;
		case KeyEvent.VK_LEFT:
			direction=3;
			setVisible(false);
			break;
		}
	}

	public void keyTyped(KeyEvent ke) {}
	
	public int getDirection(){
		return direction;
	}
}
