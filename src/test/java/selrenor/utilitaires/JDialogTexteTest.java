/*
 * Checks JDialogTexte.main end to end, running main on a second thread and waiting for both the
 * dialog and a Visionneur to show. It sets the dialog's text and presses Accepter on the EDT, then
 * expects exactly that text plus the platform line separator on standard output.
 */
package selrenor.utilitaires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selrenor.utilitaires.Outils.bouton;
import static selrenor.utilitaires.Outils.composant;
import static selrenor.utilitaires.Outils.fenetre;
import static selrenor.utilitaires.Outils.lancer;
import static selrenor.utilitaires.Outils.surEdt;
import static selrenor.utilitaires.Outils.valeur;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Future;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

public class JDialogTexteTest {

    @After
    public void fermer() throws Exception {
        Outils.fermer();
    }

    // Tâche 14 : main ouvre un visionneur et le dialogue, puis imprime le texte accepté.
    @Test
    public void mainImprimeLeTexteAccepte() throws Exception {
        PrintStream sortie = System.out;
        ByteArrayOutputStream capture = new ByteArrayOutputStream();
        // System.out is swapped for a UTF-8 capture and restored in finally, so a failing step
        // cannot leave later tests printing into the buffer.
        System.setOut(new PrintStream(capture, true, "UTF-8"));
        try {
            Future<Object> f = lancer(() -> {
                JDialogTexte.main(new String[0]);
                return null;
            });
            JDialogTexte d = fenetre(JDialogTexte.class);
            assertTrue(fenetre(Visionneur.class).isShowing());
            surEdt(() -> {
                composant(d, JTextArea.class, 0).setText("Bonjour");
                bouton(d, "Accepter").doClick();
            });
            valeur(f);
        } finally {
            System.setOut(sortie);
        }
        assertEquals("Bonjour" + System.lineSeparator(), capture.toString("UTF-8"));
    }
}
