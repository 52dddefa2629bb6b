package selrenor.utilitaires;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Bo&icirc;te &laquo; &agrave; propos &raquo; qui affiche le logo
 * de l'application puis se rend visible d&egrave;s sa construction.
 */
@SuppressWarnings("serial")
class JAProposDialog
      extends JDialog
   {
      public
      JAProposDialog(Frame  proprio,
                     String titre,
                     boolean modal)
         {
            super(proprio,titre,modal);

            JLabel jlbl = new JLabel(new ImageIcon(getClass().getResource("images/logo.jpg")));
            add(jlbl,BorderLayout.CENTER);
            pack();
            // Comes after pack so centring uses the dialog's final size.
            setLocationRelativeTo(proprio);
            // When modal is true, this call blocks the constructor until the dialog is hidden
            // again.
            setVisible(true);
         }
   }
