/*
 * Drives JConsole through its visible Swing parts, checking rows, columns, fonts, printed text,
 * colours and dialog placement on the text area returned by zone. Blocking reads run on a second
 * thread through Outils.lancer or lire. Meanwhile the test thread finds the input dialog, types
 * with saisir or refuser, and collects the result with valeur. The menu test ends in a child JVM
 * because choosing Quitter ends the running process.
 */
package selrenor.utilitaires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selrenor.utilitaires.Outils.article;
import static selrenor.utilitaires.Outils.composant;
import static selrenor.utilitaires.Outils.fenetre;
import static selrenor.utilitaires.Outils.lancer;
import static selrenor.utilitaires.Outils.lire;
import static selrenor.utilitaires.Outils.refuser;
import static selrenor.utilitaires.Outils.repondre;
import static selrenor.utilitaires.Outils.saisir;
import static selrenor.utilitaires.Outils.surEdt;
import static selrenor.utilitaires.Outils.valeur;

import java.awt.Color;
import java.util.Arrays;
import java.util.concurrent.Future;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

public class JConsoleTest {

    /**
     * Disposes every window after each test, so a later fenetre lookup cannot return a window left
     * open by an earlier test.
     */
    @After
    public void fermer() throws Exception {
        Outils.fermer();
    }

    /**
     * Returns the first JTextArea in depth-first child order, which the assertions treat as the
     * console's display area.
     */
    private static JTextArea zone(JConsole c) {
        return composant(c, JTextArea.class, 0);
    }

    // Tâche 1 : ouvrir une console par chacun de ses constructeurs.
    @Test
    public void ouvrirUneConsole() {
        JConsole c = new JConsole();
        assertTrue(c.isShowing());
        assertEquals(25, zone(c).getRows());
        assertEquals(12, zone(c).getFont().getSize());

        assertEquals(80, zone(new JConsole(JConsole.HAUT)).getColumns());

        JTextArea jta = zone(new JConsole(10, 30));
        assertEquals(10, jta.getRows());
        assertEquals(30, jta.getColumns());

        // In the three-argument form the second number is the column count: (7, 6, BAS) gives 6
        // columns.
        assertEquals(6, zone(new JConsole(7, 6, JConsole.BAS)).getColumns());

        // Here the first number is the font size, and false picks Arial rather than the monospaced
        // font.
        jta = zone(new JConsole(20, false));
        assertEquals("Arial", jta.getFont().getName());
        assertEquals(20, jta.getFont().getSize());

        jta = zone(new JConsole(14, true, 5, 6, JConsole.CENTRE));
        assertEquals("monospaced", jta.getFont().getName());
        assertEquals(5, jta.getRows());
        assertEquals(6, jta.getColumns());
    }

    // Les formes à 2 et 3 arguments remplacent une taille nulle ou négative par 25 x 80.
    @Test
    public void mauvaisesTaillesDonnent25Par80() {
        // One bad dimension resets both, so 0 rows with 40 columns still yields 25 by 80.
        JTextArea jta = zone(new JConsole(0, 40));
        assertEquals(25, jta.getRows());
        assertEquals(80, jta.getColumns());
        jta = zone(new JConsole(10, -1, JConsole.HAUT));
        assertEquals(25, jta.getRows());
        assertEquals(80, jta.getColumns());
    }

    // Tâche 2 : afficher chaque type, effacer, couleurs, visibilité, sommeil.
    @Test
    public void afficher() {
        JConsole c = new JConsole();
        c.afficher("a");
        c.afficher((byte) 1);
        c.afficher((short) 2);
        c.afficher(3);
        c.afficher(4L);
        c.afficher(1.5f);
        c.afficher(2.5);
        c.afficher('c');
        c.afficher(true);
        c.afficher((Object) Arrays.asList(9));
        c.afficherln();
        c.afficherln("b");
        c.afficherln((byte) 1);
        c.afficherln((short) 2);
        c.afficherln(3);
        c.afficherln(4L);
        c.afficherln(1.5f);
        c.afficherln(2.5);
        c.afficherln('d');
        c.afficherln(false);
        c.afficherln((Object) Arrays.asList(8));
        // afficher adds no line break and booleans print as vrai or faux. The first ten calls
        // therefore join into a12341.52.5cvrai[9] before afficherln() adds a lone newline.
        assertEquals("a12341.52.5cvrai[9]\nb\n1\n2\n3\n4\n1.5\n2.5\nd\nfaux\n[8]\n", zone(c).getText());

        // effacer empties the area entirely, and the colour setters act on the text area's
        // background and foreground.
        c.effacer();
        assertEquals("", zone(c).getText());
        c.setCouleurFond(Color.yellow);
        c.setCouleurPolice(Color.blue);
        assertEquals(Color.yellow, zone(c).getBackground());
        assertEquals(Color.blue, zone(c).getForeground());

        c.rendreVisible(false);
        assertFalse(c.isVisible());
        c.rendreVisible(true);
        assertTrue(c.isShowing());

        long debut = System.nanoTime();
        c.dormir(100);
        assertTrue(System.nanoTime() - debut >= 100_000_000L);
    }

    // Tâche 3 : lire chaque type par le dialogue de saisie.
    @Test
    public void lireDesValeurs() throws Exception {
        JConsole c = new JConsole();
        // lire starts the read on another thread, types the text and presses Enter, then waits up
        // to 10 seconds for the value.
        assertEquals("Bonjour", lire(c::lireString, "Bonjour"));
        // lireChar keeps only the first character, so xyz gives x, while -128 and 32767 test the
        // exact lower byte and upper short bounds.
        assertEquals('x', (char) lire(c::lireChar, "xyz"));
        assertEquals(-128, (byte) lire(c::lireByte, "-128"));
        assertEquals(32767, (short) lire(c::lireShort, "32767"));
        assertEquals(42, (int) lire(c::lireInt, "42"));
        assertEquals(12345678901L, (long) lire(c::lireLong, "12345678901"));
        assertEquals(2.5f, lire(c::lireFloat, "2.5"), 0f);
        assertEquals(-0.25, lire(c::lireDouble, "-0.25"), 0.0);
        assertEquals("s", lire(() -> c.lireString("m"), "s"));
        assertEquals('y', (char) lire(() -> c.lireChar("m"), "y"));
        assertEquals(5, (byte) lire(() -> c.lireByte("m"), "5"));
        assertEquals(6, (short) lire(() -> c.lireShort("m"), "6"));
        assertEquals(7, (int) lire(() -> c.lireInt("m"), "7"));
        assertEquals(8L, (long) lire(() -> c.lireLong("m"), "8"));
        assertEquals(9f, lire(() -> c.lireFloat("m"), "9"), 0f);
        assertEquals(10.0, lire(() -> c.lireDouble("m"), "10"), 0.0);
    }

    // Un texte qui ne se lit pas rend le champ rouge et garde le dialogue ; un char vide est
    // refusé ; la virgule sert de séparateur décimal.
    @Test
    public void saisiesRefuseesEtVirgule() throws Exception {
        JConsole c = new JConsole();
        // refuser asserts that the field turned red and the dialog stayed open, and the same
        // pending read then accepts the valid text typed next.
        Future<Integer> entier = lancer(c::lireInt);
        refuser("douze");
        saisir("12");
        assertEquals(12, (int) valeur(entier));

        Future<Byte> octet = lancer(c::lireByte);
        // 200 is above the byte maximum of 127, so it is refused rather than wrapped.
        refuser("200");
        saisir("100");
        assertEquals(100, (byte) valeur(octet));

        Future<Character> car = lancer(c::lireChar);
        refuser("");
        saisir("z");
        assertEquals('z', (char) valeur(car));

        Future<Double> reel = lancer(c::lireDouble);
        // A comma is the decimal separator, so 3,5 reads as 3.5, while 1,2,3 has two separators
        // and is refused.
        refuser("1,2,3");
        saisir("3,5");
        assertEquals(3.5, valeur(reel), 0.0);
        assertEquals(3.5f, lire(c::lireFloat, "3,5"), 0f);
    }

    // Le dialogue se place au-dessus (HAUT), en dessous (BAS) ou au centre ; une autre position
    // vaut CENTRE.
    @Test
    public void positionDuDialogue() throws Exception {
        JConsole haut = new JConsole(10, 40, JConsole.HAUT);
        // The console is placed low enough for a dialog to fit above it, and the dialog's bottom
        // edge must meet the console's top and share its width.
        haut.setLocation(100, 300);
        Future<String> f = lancer(haut::lireString);
        JInputDialog d = fenetre(JInputDialog.class);
        assertEquals(haut.getY(), d.getY() + d.getHeight());
        assertEquals(haut.getWidth(), d.getWidth());
        saisir("h");
        valeur(f);

        JConsole bas = new JConsole(10, 40, JConsole.BAS);
        bas.setLocation(100, 100);
        f = lancer(bas::lireString);
        d = fenetre(JInputDialog.class);
        assertEquals(bas.getY() + bas.getHeight(), d.getY());
        assertEquals(bas.getX(), d.getX());
        saisir("b");
        valeur(f);

        JConsole autre = new JConsole(5);
        f = lancer(autre::lireString);
        d = fenetre(JInputDialog.class);
        assertTrue(d.getWidth() < autre.getWidth());
        // Position 5 is none of HAUT, BAS or CENTRE, so the dialog is centred, and its midpoint
        // must match the console's to within the 1 pixel lost by integer halving.
        assertEquals(autre.getX() + autre.getWidth() / 2, d.getX() + d.getWidth() / 2, 1);
        saisir("c");
        valeur(f);
    }

    // Tâche 4 : le premier bouton répond vrai, le second faux.
    @Test
    public void lireUnBooleen() throws Exception {
        JConsole c = new JConsole(JConsole.BAS);
        // repondre clicks button n of the boolean dialog, where index 0 answers true and index 1
        // answers false, with default or custom labels.
        assertTrue(repondre(c::lireBoolean, 0));
        assertFalse(repondre(() -> c.lireBoolean("Sûr ?"), 1));
        assertTrue(repondre(() -> c.lireBoolean("Pile ?", "pile", "face"), 0));
        assertFalse(repondre(() -> c.lireBoolean("Pile ?", "pile", "face"), 1));
    }

    // Tâche 5 : « À propos » ouvre le dialogue du logo ; « Quitter » termine le programme avec 0.
    @Test
    public void menu() throws Exception {
        JConsole c = new JConsole();
        // The click goes through invokeLater rather than surEdt, so the test thread stays free to
        // look up the dialog the click opens.
        javax.swing.SwingUtilities.invokeLater(article(c, "À propos de JConsole")::doClick);
        JAProposDialog d = fenetre(JAProposDialog.class);
        assertEquals(200, ((ImageIcon) composant(d, JLabel.class, 0).getIcon()).getIconWidth());
        surEdt(d::dispose);

        // jvmFille runs Outils.main with console in a child JVM that opens a console and clicks
        // Quitter; the exit value must be 0, and the helper fails after 60 seconds.
        assertEquals(0, Outils.jvmFille("console"));
    }
}
