/*
 * Shows a dialog with a multi-line monospaced text area and two buttons, and keeps the outcome in
 * texte for the caller to read afterwards. The constructor builds the layout, wires the buttons
 * and then shows itself, so when modal is true it returns only once a button or the window close
 * hides the dialog. Accepting copies the area's text, cancelling stores null, and closing the
 * window leaves texte as it was, "" on a new dialog.
 */
package selrenor.utilitaires;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class JDialogTexte extends JDialog {

    private JTextArea jta = new JTextArea(10, 40);
    private JScrollPane jsp = new JScrollPane(jta);
    private JButton jbtnAccepter = new JButton("Accepter");
    private JButton jbtnAnnuler = new JButton("Annuler");
    private String texte = "";

    public JDialogTexte(JFrame proprio, String titre, boolean modal) {
        super(proprio, titre, modal);
        initialiserInterface();
        enregistrerListeners();
        setVisible(true);
    }

    private void initialiserInterface() {
        // The content pane is cast to JPanel so an empty border can pad the area and buttons by 10
        // pixels.
        JPanel ct = (JPanel) getContentPane();
        ct.setLayout(new BorderLayout(5, 5));
        JPanel ctBas = new JPanel(new GridLayout(1, 2, 5, 5));
        ct.add(jsp);
        ct.add(ctBas, BorderLayout.SOUTH);
        ctBas.add(jbtnAccepter);
        ctBas.add(jbtnAnnuler);
        jta.setFont(new Font("Monospaced", Font.PLAIN, 14));
        ct.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        pack();
        setLocationRelativeTo(null);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }

    private void enregistrerListeners() {
        jbtnAccepter.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                texte = jta.getText();
                setVisible(false);
            }
        });
        jbtnAnnuler.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                texte = null;
                setVisible(false);
            }
        });

    }

    public String getTexte() {
        return texte;
    }

    /**
     * Builds a Visionneur and prints what its lireTexte returns for the given string.
     */
    public static void main(String[] args) {
        Visionneur v = new Visionneur();
        System.out.println(v.lireTexte("sdfasdf"));
    }
}
