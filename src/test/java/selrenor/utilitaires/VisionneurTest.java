/*
 * Drives Visionneur through its screen, built-in console, dialogs and menu. Drawing is checked by
 * repainting the Ecran into an image and sampling pixels, mostly at cell centres through
 * Outils.centre, against the flat colours Outils defines for each image board. Keyboard and mouse
 * reads run on a second thread while repeter resends the event on the EDT until the read returns,
 * because the event may arrive before the read is listening. Windows left by each test are
 * disposed by fermer.
 */
package selrenor.utilitaires;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selrenor.utilitaires.Outils.CHIFFRES;
import static selrenor.utilitaires.Outils.ECHECS;
import static selrenor.utilitaires.Outils.IMAGES;
import static selrenor.utilitaires.Outils.LETTRES;
import static selrenor.utilitaires.Outils.POKEMONS;
import static selrenor.utilitaires.Outils.article;
import static selrenor.utilitaires.Outils.centre;
import static selrenor.utilitaires.Outils.bouton;
import static selrenor.utilitaires.Outils.composant;
import static selrenor.utilitaires.Outils.composants;
import static selrenor.utilitaires.Outils.ecran;
import static selrenor.utilitaires.Outils.fenetre;
import static selrenor.utilitaires.Outils.lancer;
import static selrenor.utilitaires.Outils.lire;
import static selrenor.utilitaires.Outils.pixel;
import static selrenor.utilitaires.Outils.refuser;
import static selrenor.utilitaires.Outils.repeter;
import static selrenor.utilitaires.Outils.repondre;
import static selrenor.utilitaires.Outils.saisir;
import static selrenor.utilitaires.Outils.souris;
import static selrenor.utilitaires.Outils.surEdt;
import static selrenor.utilitaires.Outils.touche;
import static selrenor.utilitaires.Outils.valeur;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.Future;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class VisionneurTest {

    /**
     * Colour of a cell with nothing drawn, and of a cell after effacer.
     */
    private static final Color BLANC = Color.white;

    @After
    public void fermer() throws Exception {
        Outils.fermer();
    }

    /** Un gris de grille : ni blanc, ni coloré. */
    private static void grisDeGrille(Color c) {
        // A grid pixel has equal red, green and blue below 255, which tells it apart from white
        // and from the saturated drawing colours used here.
        assertTrue("gris de grille attendu : " + c, c.getRed() < 255 && c.getRed() == c.getGreen()
                && c.getGreen() == c.getBlue());
    }

    // Tâche 6 : chaque constructeur et ses règles de correction.
    @Test
    public void ouvrirUnVisionneur() {
        Visionneur v = new Visionneur();
        assertTrue(v.isShowing());
        // The default is 21 by 21 with no console, and 630 px over 21 columns means the default
        // cell is 30 px.
        assertEquals(21, v.getNbColonnes());
        assertEquals(21, v.getNbRangees());
        assertEquals(630, ecran(v).getWidth());
        assertTrue(composants(v, JTextArea.class).isEmpty());

        // Moins de 5 donne 21 ; un nombre pair perd un en CARTESIEN, pas en GRAPHIQUE.
        assertEquals(21, new Visionneur(4).getNbColonnes());
        // The default mode drops an even 20 to 19, while GRAPHIQUE keeps 20 and the boolean form
        // turns 12 into 11.
        assertEquals(19, new Visionneur(20).getNbRangees());
        assertEquals(20, new Visionneur(20, Visionneur.GRAPHIQUE).getNbColonnes());
        assertEquals(11, new Visionneur(true, 12).getNbColonnes());

        // Une taille de case autre que PETITE, MOYENNE ou GRANDE devient MOYENNE.
        v = new Visionneur(8, 6, Visionneur.GRAPHIQUE, 99);
        // Cell size 99 is no known size, so MOYENNE applies and 8 columns of 30 px give 240 px.
        assertEquals(6, v.getNbRangees());
        assertEquals(8 * 30, ecran(v).getWidth());

        // PETITE cells are 15 px, so 10 columns are 150 px wide, and true adds a console text
        // area.
        v = new Visionneur(10, 6, Visionneur.PETITE, true);
        assertEquals(10, v.getNbColonnes());
        assertEquals(10 * 15, ecran(v).getWidth());
        assertTrue(composant(v, JTextArea.class, 0).isShowing());

        // GRANDE cells are 45 px, so 7 rows give a 315 px high screen.
        v = new Visionneur(true, 7, Visionneur.BAS, true, Visionneur.CARTESIEN, Visionneur.GRANDE);
        assertEquals(7, v.getNbRangees());
        assertEquals(7 * 45, ecran(v).getHeight());
    }

    // Un mode inconnu vaut CARTESIEN pour les nombres, le dessin et les coordonnées.
    @Test
    public void modeInconnuEstCartesien() throws Exception {
        // Mode 5 is unknown and acts as CARTESIEN, so 8 drops to 7 and the origin is the centre
        // cell (3, 3).
        Visionneur v = new Visionneur(false, 8, 8, Visionneur.BAS, false, 5, Visionneur.MOYENNE);
        assertEquals(7, v.getNbColonnes());
        assertEquals(7, v.getNbRangees());
        v.dessinerForme(0, 0, Visionneur.CARRE, Color.red);
        assertEquals(Color.red, centre(v, 3, 3));
        assertEquals(BLANC, centre(v, 0, 0));
        // A press at pixel (95, 95) is column 95 / 30 = 3, row 3, the centre cell, which reads
        // back as (0, 0).
        assertArrayEquals(new int[] {0, 0},
                repeter(lancer(v::lireCoordonnees), souris(ecran(v), MouseEvent.MOUSE_PRESSED, 3 * 30 + 5, 3 * 30 + 5)));
    }

    // Tâche 7 : les formes à la case du mode, les couleurs et l'effacement.
    @Test
    public void dessinerDesFormes() {
        // CARTESIEN : l'origine est la case du milieu (4, 4), y vers le haut.
        Visionneur v = new Visionneur(false, 9, 9, Visionneur.BAS, false, Visionneur.CARTESIEN, Visionneur.MOYENNE);
        // In CARTESIEN on a 9 by 9 grid, column is x + 4 and row is 4 - y, so (1, 2) lands at
        // column 5, row 2.
        v.dessinerForme(1, 2, Visionneur.CARRE, Color.red);
        assertEquals(Color.red, centre(v, 5, 2));
        // In a filled circle the first colour paints the centre, and the second paints the cell
        // corner at pixel (121, 121), outside the circle.
        v.dessinerForme(0, 0, Visionneur.CERCLE, true, Color.blue, Color.yellow);
        assertEquals(Color.blue, centre(v, 4, 4));
        assertEquals(Color.yellow, pixel(v, 4 * 30 + 1, 4 * 30 + 1));
        // false draws only the outline, so the left edge at x = 90 is red while the centre stays
        // white.
        v.dessinerForme(-1, 0, Visionneur.CARRE, false, Color.red);
        assertEquals(Color.red, pixel(v, 3 * 30, 4 * 30 + 15));
        assertEquals(BLANC, centre(v, 3, 4));
        // Shape code 7 is not a named shape, yet something is still drawn in red at the centre.
        v.dessinerForme(-2, 0, 7, Color.red);
        assertEquals(Color.red, centre(v, 2, 4));

        // setCouleur sets the colour used by the calls that take no colour argument.
        v.setCouleur(Color.green);
        v.dessinerForme(-3, 0, Visionneur.CARRE_ARRONDI);
        assertEquals(Color.green, centre(v, 1, 4));
        v.dessinerForme(-4, 0, Visionneur.CERCLE, true);
        assertEquals(Color.green, centre(v, 0, 4));
        // With the colour set to null a shape is still drawn, in some colour other than white.
        v.setCouleur(null);
        v.dessinerForme(0, -1, Visionneur.CARRE);
        assertNotEquals(BLANC, centre(v, 4, 5));

        // effacer(x, y) whitens one cell, effacer(x, y, colour) fills it with that colour, and
        // effacer() whitens every cell.
        v.effacer(1, 2);
        assertEquals(BLANC, centre(v, 5, 2));
        v.effacer(0, 0, Color.pink);
        assertEquals(Color.pink, centre(v, 4, 4));
        v.effacer();
        assertEquals(BLANC, centre(v, 4, 4));
        assertEquals(BLANC, centre(v, 0, 4));
    }

    // GRAPHIQUE : l'origine est en haut à gauche ; la grille couvre toutes les rangées, même
    // quand il y en a plus que de colonnes, à l'ouverture comme après effacer().
    @Test
    public void grilleEtModeGraphique() {
        // On 11 columns by 15 rows, pixels in rows 13 and 14 (y = 390 and 449) must be grid grey,
        // so the grid reaches below an 11 by 11 square.
        Visionneur v = new Visionneur(true, 11, 15, Visionneur.BAS, true, Visionneur.GRAPHIQUE, Visionneur.MOYENNE);
        grisDeGrille(pixel(v, 15, 13 * 30));
        grisDeGrille(pixel(v, 15, 14 * 30 + 29));
        v.dessinerForme(0, 0, Visionneur.CARRE, Color.red);
        // In GRAPHIQUE, (0, 0) is the top-left cell.
        assertEquals(Color.red, centre(v, 0, 0));
        v.effacer();
        assertEquals(BLANC, centre(v, 0, 0));
        // The grid is drawn again after a full erase.
        grisDeGrille(pixel(v, 15, 13 * 30));
    }

    // Tâche 8 : chaque planche d'images à sa case ; les codes hors limites tirent au hasard.
    @Test
    public void placerDesImages() {
        Visionneur v = new Visionneur(false, 9, 9, Visionneur.BAS, false, Visionneur.CARTESIEN, Visionneur.MOYENNE);
        // Row 4 in CARTESIEN is screen row 0, and every variant there, including placerJeton and
        // the out-of-range codes -1 and 666, paints the image board colour.
        v.placerImage(-4, 4, 5);
        v.placerImage(-3, 4, 5, Visionneur.DROITE);
        v.placerImage(-2, 4, 5, Visionneur.BAS, Color.red);
        v.placerImage(-1, 4, -1, Color.red);
        v.placerJeton(0, 4, Visionneur.NOIR);
        v.placerJeton(1, 4, 7, Color.red);
        v.placerImage(2, 4, 666, Color.red);
        for (int colonne = 0; colonne < 7; colonne++) {
            assertEquals(IMAGES, centre(v, colonne, 0));
        }

        PrintStream sortie = System.out;
        ByteArrayOutputStream capture = new ByteArrayOutputStream();
        // Output is captured to check that placerPokemon prints nothing, even with code 999 or a
        // null colour.
        System.setOut(new PrintStream(capture));
        try {
            v.placerPokemon(-4, 3, 10);
            v.placerPokemon(-3, 3, 10, Visionneur.DROITE);
            v.placerPokemon(-2, 3, 999, Visionneur.BAS, Color.red);
            v.placerPokemon(-1, 3, 10, null);
        } finally {
            System.setOut(sortie);
        }
        assertEquals("", capture.toString());
        for (int colonne = 0; colonne < 4; colonne++) {
            assertEquals(POKEMONS, centre(v, colonne, 1));
        }

        v.placerLettre(-4, 2, 'b');
        // ab goes rightwards from column 1 to column 2, and abc goes downwards from row 2, so its
        // third letter sits at column 8, row 4.
        v.placerMot(-3, 2, "ab", Visionneur.DROITE);
        v.placerMot(4, 2, "abc", Visionneur.BAS);
        assertEquals(LETTRES, centre(v, 0, 2));
        assertEquals(LETTRES, centre(v, 2, 2));
        assertEquals(LETTRES, centre(v, 8, 4));

        v.placerChiffre(-4, 1, 3);
        v.placerChiffre(-3, 1, 12, Color.red);
        // -45 placed rightwards from column 2 leaves column 4 white, and 678 placed downwards from
        // column 7, row 3 covers rows 3 to 5 but not row 6.
        v.placerNombre(-2, 1, -45, Visionneur.DROITE);
        v.placerNombre(3, 1, 678, Visionneur.BAS, null);
        assertEquals(CHIFFRES, centre(v, 0, 3));
        assertEquals(CHIFFRES, centre(v, 1, 3));
        assertEquals(CHIFFRES, centre(v, 3, 3));
        assertEquals(BLANC, centre(v, 4, 3));
        assertEquals(CHIFFRES, centre(v, 7, 5));
        assertEquals(BLANC, centre(v, 7, 6));

        // (-4, -4) is the bottom-left cell, column 0, row 8, and out-of-range piece and colour
        // codes of 9 still draw.
        v.placerPiece(-4, -4, Visionneur.ROI, Visionneur.BLANC);
        v.placerPiece(-3, -4, 9, 9);
        assertEquals(ECHECS, centre(v, 0, 8));
        assertEquals(ECHECS, centre(v, 1, 8));

        // En GRAPHIQUE, BAS fait croître y.
        Visionneur g = new Visionneur(9, 9, Visionneur.GRAPHIQUE, Visionneur.PETITE);
        // In GRAPHIQUE, BAS increases y, so the second letter and the second digit both sit in row
        // 1.
        g.placerMot(0, 0, "xy", Visionneur.BAS);
        g.placerNombre(1, 0, 12, Visionneur.BAS);
        assertEquals(LETTRES, centre(g, 0, 1));
        assertEquals(CHIFFRES, centre(g, 1, 1));
    }

    // Tâche 9 : la console du visionneur.
    @Test
    public void console() {
        Visionneur v = new Visionneur(false, 7, 7, Visionneur.BAS, true, Visionneur.GRAPHIQUE, Visionneur.PETITE);
        JTextArea jta = composant(v, JTextArea.class, 0);
        v.afficher("a");
        v.afficher((byte) 1);
        v.afficher((short) 2);
        v.afficher(3);
        v.afficher(4L);
        v.afficher(1.5f);
        v.afficher(2.5);
        v.afficher('c');
        v.afficher(true);
        v.afficher((Object) Arrays.asList(9));
        v.afficherln("b");
        v.afficherln((byte) 1);
        v.afficherln((short) 2);
        v.afficherln(3);
        v.afficherln(4L);
        v.afficherln(1.5f);
        v.afficherln(2.5);
        v.afficherln('d');
        v.afficherln(false);
        v.afficherln((Object) Arrays.asList(8));
        // afficherf takes a format string, and here %03d pads 7 to 007.
        v.afficherf("%03d|%s", 7, "x");
        // afficher adds no line break, so the first ten items run together until afficherln("b")
        // ends the line.
        assertEquals("a12341.52.5cvrai[9]b\n1\n2\n3\n4\n1.5\n2.5\nd\nfaux\n[8]\n007|x", jta.getText());

        v.effacerConsole();
        assertEquals("", jta.getText());
        v.setCouleurFondConsole(Color.yellow);
        v.setCouleurPoliceConsole(Color.blue);
        v.setPoliceConsole(new Font("Serif", Font.PLAIN, 10));
        // A size of 1 is not applied, so the font keeps size 20 and the Serif family set just
        // before.
        v.setTaillePoliceConsole(20);
        v.setTaillePoliceConsole(1);
        assertEquals(Color.yellow, jta.getBackground());
        assertEquals(Color.blue, jta.getForeground());
        assertEquals("Serif", jta.getFont().getName());
        assertEquals(20, jta.getFont().getSize());
    }

    // Tâche 10 : chaque lecture, avec un message et avec une valeur initiale.
    @Test
    public void lireDesValeurs() throws Exception {
        Visionneur v = new Visionneur(9);
        assertEquals("abc", lire(v::lireString, "abc"));
        assertEquals("m", lire(() -> v.lireString("m"), "m"));
        // The third argument is the initial field text, and saisir(null) leaves it and just
        // presses Enter, so the initial value comes back.
        assertEquals("init", lire(() -> v.lireString("m", "init"), null));
        assertEquals('x', (char) lire(v::lireChar, "x"));
        assertEquals('y', (char) lire(() -> v.lireChar("m"), "yz"));
        assertEquals('q', (char) lire(() -> v.lireChar("m", 'q'), null));
        assertEquals(1, (byte) lire(v::lireByte, "1"));
        assertEquals(-5, (byte) lire(() -> v.lireByte("m"), "-5"));
        assertEquals(7, (byte) lire(() -> v.lireByte("m", (byte) 7), null));
        assertEquals(2, (short) lire(v::lireShort, "2"));
        assertEquals(300, (short) lire(() -> v.lireShort("m"), "300"));
        assertEquals(-3, (short) lire(() -> v.lireShort("m", (short) -3), null));
        assertEquals(3, (int) lire(v::lireInt, "3"));
        assertEquals(42, (int) lire(() -> v.lireInt("m"), "42"));
        assertEquals(70000, (int) lire(() -> v.lireInt("m", 70000), null));
        assertEquals(4L, (long) lire(v::lireLong, "4"));
        assertEquals(1L << 40, (long) lire(() -> v.lireLong("m"), String.valueOf(1L << 40)));
        assertEquals(-9L, (long) lire(() -> v.lireLong("m", -9L), null));
        // Comma and dot both work as decimal separators for float and double.
        assertEquals(0.5f, lire(v::lireFloat, "0,5"), 0f);
        assertEquals(1.5f, lire(() -> v.lireFloat("m"), "1.5"), 0f);
        assertEquals(0.1f, lire(() -> v.lireFloat("m", 0.1f), null), 0f);
        assertEquals(0.25, lire(v::lireDouble, "0,25"), 0.0);
        assertEquals(2.5, lire(() -> v.lireDouble("m"), "2.5"), 0.0);
        assertEquals(-1e10, lire(() -> v.lireDouble("m", -1e10), null), 0.0);

        Future<Integer> f = lancer(() -> v.lireInt("m"));
        // For an int, 4,2 is refused and the dialog waits for 4.
        refuser("4,2");
        saisir("4");
        assertEquals(4, (int) valeur(f));

        assertTrue(repondre(v::lireBoolean, 0));
        assertFalse(repondre(() -> v.lireBoolean("Sûr ?"), 1));
        assertTrue(repondre(() -> v.lireBoolean("Pile ?", "pile", "face"), 0));
    }

    // lireTexte : Accepter rend le texte, Annuler rend null.
    @Test
    public void lireUnTexte() throws Exception {
        Visionneur v = new Visionneur(9);
        // The same text is typed each time: Accepter returns it with its line break, and Annuler
        // returns null despite the typed text.
        for (String bouton : new String[] {"Accepter", "Annuler"}) {
            Future<String> f = lancer(() -> v.lireTexte("Texte"));
            JDialogTexte d = fenetre(JDialogTexte.class);
            surEdt(() -> {
                composant(d, JTextArea.class, 0).setText("deux\nlignes");
                bouton(d, bouton).doClick();
            });
            if (bouton.equals("Accepter")) {
                assertEquals("deux\nlignes", valeur(f));
            } else {
                assertNull(valeur(f));
            }
        }
    }

    // Tâche 11 : flèches, autre touche (-1), boîte des flèches et touches brutes.
    @Test
    public void lireUneDirection() throws Exception {
        Visionneur v = new Visionneur(9);
        Ecran e = ecran(v);
        // touche sends KEY_PRESSED straight to the Ecran, where arrows map to HAUT, GAUCHE or BAS
        // and any other key maps to -1.
        assertEquals(Visionneur.HAUT, (int) repeter(lancer(v::lireDirection), touche(e, KeyEvent.VK_UP)));
        assertEquals(Visionneur.GAUCHE, (int) repeter(lancer(v::lireDirection), touche(e, KeyEvent.VK_LEFT)));
        assertEquals(-1, (int) repeter(lancer(v::lireDirection), touche(e, KeyEvent.VK_A)));
        assertEquals(Visionneur.BAS, (int) repeter(lancer(() -> v.lireDirection(false)), touche(e, KeyEvent.VK_DOWN)));

        // lireTouche returns the raw key code instead of a direction.
        assertEquals(KeyEvent.VK_A, (int) repeter(lancer(v::lireTouche), touche(e, KeyEvent.VK_A)));
        assertEquals(KeyEvent.VK_UP, (int) repeter(lancer(() -> v.lireTouche("Une touche")), touche(e, KeyEvent.VK_UP)));

        // La boîte des flèches : une autre touche ne ferme rien, une flèche ou un clic répond.
        Future<Integer> f = lancer(() -> v.lireDirection(true));
        // lireDirection(true) opens a JFlecheur box, where releasing the non-arrow key a leaves it
        // open and releasing the right arrow returns DROITE.
        JFlecheur d = fenetre(JFlecheur.class);
        surEdt(() -> d.dispatchEvent(new KeyEvent(d, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a')));
        assertTrue(d.isShowing());
        surEdt(() -> d.dispatchEvent(new KeyEvent(d, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_RIGHT,
                KeyEvent.CHAR_UNDEFINED)));
        assertEquals(Visionneur.DROITE, (int) valeur(f));

        f = lancer(() -> v.lireDirection(true));
        JFlecheur d2 = fenetre(JFlecheur.class);
        // A release at (60, 2) on the keyboard label answers nothing, while one at (37, 5) returns
        // HAUT.
        surEdt(souris(d2.jlblClavier, MouseEvent.MOUSE_RELEASED, 60, 2));
        assertTrue(d2.isShowing());
        surEdt(souris(d2.jlblClavier, MouseEvent.MOUSE_RELEASED, 37, 5));
        assertEquals(Visionneur.HAUT, (int) valeur(f));
    }

    // Tâche 12 : la case cliquée, dans le mode du visionneur.
    @Test
    public void lireUnClic() throws Exception {
        Visionneur g = new Visionneur(9, 9, Visionneur.GRAPHIQUE, Visionneur.MOYENNE);
        // With GRAPHIQUE 30 px cells, pixel (95, 40) is column 95 / 30 = 3 and row 40 / 30 = 1.
        assertArrayEquals(new int[] {3, 1},
                repeter(lancer(g::lireCoordonnees), souris(ecran(g), MouseEvent.MOUSE_PRESSED, 95, 40)));
        Visionneur c = new Visionneur(21);
        // The same pixel on a 21-cell CARTESIEN grid with centre cell 10 gives x = 3 - 10 = -7 and
        // y = 10 - 1 = 9.
        assertArrayEquals(new int[] {-7, 9}, repeter(lancer(() -> c.lireCoordonnees("Cliquez")),
                souris(ecran(c), MouseEvent.MOUSE_PRESSED, 95, 40)));
    }

    // Tâche 13 : le navigateur d'images, « À propos » et « Quitter ».
    @Test
    public void menu() throws Exception {
        Visionneur v = new Visionneur(9);
        // The image browser opens as a second Visionneur, told apart from v, with a message dialog
        // it owns, and it is 10 columns wide.
        SwingUtilities.invokeLater(article(v, "Voir les images disponibles.")::doClick);
        Visionneur vi = fenetre(Visionneur.class, w -> w != v);
        JDialog message = fenetre(JDialog.class, d -> d.getOwner() == vi);
        assertEquals(10, vi.getNbColonnes());
        assertEquals(IMAGES, pixel(vi, 100, 50));
        // Moving the mouse over a drawn image writes its code in the browser's console.
        surEdt(souris(ecran(vi), MouseEvent.MOUSE_MOVED, 100, 50));
        assertEquals("Code: 12", composant(vi, JTextArea.class, 0).getText());
        surEdt(message::dispose);

        SwingUtilities.invokeLater(article(v, "À propos de Visionneur...")::doClick);
        JAProposDialog d = fenetre(JAProposDialog.class);
        assertEquals(200, ((ImageIcon) composant(d, JLabel.class, 0).getIcon()).getIconWidth());
        surEdt(d::dispose);

        // A child JVM opens a Visionneur and clicks Quitter, and it must exit with 0.
        assertEquals(0, Outils.jvmFille("visionneur"));
    }
}
