/*
 * Shows a borderless dialog with a message and two buttons whose labels the caller supplies;
 * pressing one records true (first button) or false (second) and hides the dialog. The constructor
 * builds the dialog but does not show it, so callers call setVisible(true), which blocks until a
 * button is pressed when the dialog is modal, then read getVerdict.
 */
package selrenor.utilitaires;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Interface de bo&icirc;te composée de deux boutons
 * pour déterminer une valeur appartenant au type de la JVM qui est boolean.
 */
@SuppressWarnings("serial")
class JBooleanDialog
      extends JDialog implements ActionListener
   {
      private JButton  jbtnTrue  = new JButton("vrai");
      private JButton  jbtnFalse = new JButton("faux");
      /**
       * Stays false until a button is pressed, so getVerdict called before any click returns
       * false.
       */
      private boolean  reponse   = false;

      public
      JBooleanDialog(Frame   frame,
                     boolean modal,
                     String  message, String ch1, String ch2)
         {
            super(frame,"Saisie d'un élément de type boolean",modal);
            JPanel jpnl = new JPanel(new GridLayout(1,2,5,5));

            ((JPanel)getContentPane()).setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
            ((BorderLayout)getContentPane().getLayout()).setHgap(10);
            this.setLayout(new FlowLayout());
            this.add(new JLabel(message),BorderLayout.CENTER);
            this.add(jpnl);

            jpnl.add(jbtnTrue);
            jpnl.add(jbtnFalse);
            // ch1 always means true and ch2 false, whatever their text.
            jbtnTrue.setText(ch1);
            jbtnFalse.setText(ch2);
            // Must come before pack, because Swing rejects setUndecorated once the dialog is
            // displayable.
            setUndecorated(true);
            ((JPanel)getContentPane()).setBorder(BorderFactory.createTitledBorder("Saisie d'un élément de type boolean"));
            pack();
            // With no title bar and closing ignored, the two buttons are the only way to dismiss
            // the dialog.
            setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            jbtnTrue.addActionListener(this);
            jbtnFalse.addActionListener(this);
         }

      @Override
      public void
      actionPerformed(ActionEvent ae)
         {
            Object src = ae.getSource();
            if  (src  ==  jbtnTrue)  reponse  =  true;
              else if  (src  ==  jbtnFalse)  reponse  =  false;
            // Hiding returns control to a caller blocked in a modal setVisible(true).
            setVisible(false);
         }

      public boolean
      getVerdict()
         {
            return(reponse);
         }
   }
