package selrenor.utilitaires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Outils des tests : appels bloquants sur un second fil, recherche des fenêtres et des composants,
 * événements envoyés aux composants eux-mêmes (Xvfb n'a pas de gestionnaire de fenêtres, donc pas
 * de focus sûr) et lecture des pixels de l'écran d'un visionneur.
 */
final class Outils {

    /** Couleurs unies des images de substitution. */
    static final Color IMAGES = new Color(70, 130, 180);
    static final Color LETTRES = new Color(34, 139, 34);
    static final Color CHIFFRES = new Color(178, 34, 34);
    static final Color ECHECS = new Color(139, 69, 19);
    static final Color POKEMONS = new Color(218, 165, 32);

    private static final ExecutorService FILS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    private Outils() {
    }

    /** Lance un appel bloquant (un dialogue modal) sur un autre fil que celui du test. */
    static <V> Future<V> lancer(Callable<V> appel) {
        return FILS.submit(appel);
    }

    static void surEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** Attend la première fenêtre visible du type donné qui vérifie le critère. */
    static <T extends Window> T fenetre(Class<T> type, Predicate<T> critere) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && critere.test(type.cast(w))) {
                    return type.cast(w);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Aucune fenêtre " + type.getSimpleName() + " visible");
    }

    static <T extends Window> T fenetre(Class<T> type) throws InterruptedException {
        return fenetre(type, w -> true);
    }

    /** Les composants du type donné, en profondeur d'abord dans l'ordre des enfants. */
    static <T extends Component> List<T> composants(Container racine, Class<T> type) {
        List<T> trouves = new ArrayList<>();
        chercher(racine, type, trouves);
        return trouves;
    }

    static <T extends Component> T composant(Container racine, Class<T> type, int n) {
        return composants(racine, type).get(n);
    }

    /** Le bouton qui porte ce texte (les barres de défilement ont aussi des boutons). */
    static JButton bouton(Container racine, String texte) {
        for (JButton b : composants(racine, JButton.class)) {
            if (texte.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("Pas de bouton " + texte);
    }

    private static <T extends Component> void chercher(Container c, Class<T> type, List<T> trouves) {
        for (Component enfant : c.getComponents()) {
            if (type.isInstance(enfant)) {
                trouves.add(type.cast(enfant));
            }
            if (enfant instanceof Container) {
                chercher((Container) enfant, type, trouves);
            }
        }
    }

    /** L'article du premier menu de la fenêtre qui porte ce texte. */
    static JMenuItem article(JFrame f, String texte) {
        JMenu menu = f.getJMenuBar().getMenu(0);
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem jmi = menu.getItem(i);
            if (jmi != null && texte.equals(jmi.getText())) {
                return jmi;
            }
        }
        throw new AssertionError("Pas d'article " + texte);
    }

    /** Répète l'action sur le fil Swing jusqu'à ce que l'appel en cours rende sa valeur. */
    static <V> V repeter(Future<V> appel, Runnable action) throws Exception {
        for (int i = 0; i < 100; i++) {
            surEdt(action);
            try {
                return appel.get(100, TimeUnit.MILLISECONDS);
            } catch (TimeoutException encore) {
                // L'appel n'attendait pas encore, ou l'action ne l'a pas libéré.
            }
        }
        throw new AssertionError("L'appel attend toujours");
    }

    static <V> V valeur(Future<V> appel) throws Exception {
        return appel.get(10, TimeUnit.SECONDS);
    }

    static Runnable touche(Component c, int code) {
        return () -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                KeyEvent.CHAR_UNDEFINED));
    }

    static Runnable souris(Component c, int id, int x, int y) {
        return () -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false));
    }

    /** Écrit le texte dans le champ du dialogue de saisie visible et le valide par Entrée. */
    static JInputDialog saisir(String texte) throws Exception {
        JInputDialog d = fenetre(JInputDialog.class);
        JTextField jtf = composant(d, JTextField.class, 0);
        surEdt(() -> {
            if (texte != null) {
                jtf.setText(texte);
            }
            jtf.postActionEvent();
        });
        return d;
    }

    /** Lance la lecture, saisit le texte (null garde la valeur initiale) et rend la valeur lue. */
    static <V> V lire(Callable<V> lecture, String texte) throws Exception {
        Future<V> f = lancer(lecture);
        saisir(texte);
        return valeur(f);
    }

    /** Une saisie refusée : le champ devient rouge et le dialogue reste ouvert. */
    static void refuser(String texte) throws Exception {
        JInputDialog d = saisir(texte);
        assertEquals(Color.red, composant(d, JTextField.class, 0).getBackground());
        assertTrue("Le dialogue s'est fermé sur « " + texte + " »", d.isShowing());
    }

    /** Appuie sur le bouton d'indice n du dialogue booléen visible et rend la réponse. */
    static boolean repondre(Callable<Boolean> lecture, int n) throws Exception {
        Future<Boolean> f = lancer(lecture);
        JBooleanDialog d = fenetre(JBooleanDialog.class);
        surEdt(() -> composant(d, JButton.class, n).doClick());
        return valeur(f);
    }

    static Ecran ecran(Visionneur v) {
        return composant(v, Ecran.class, 0);
    }

    /** La couleur du pixel (x, y) de l'écran du visionneur. */
    static Color pixel(Visionneur v, int x, int y) {
        Ecran e = ecran(v);
        BufferedImage bi = new BufferedImage(e.getWidth(), e.getHeight(), BufferedImage.TYPE_INT_RGB);
        e.paintComponent(bi.getGraphics());
        return new Color(bi.getRGB(x, y));
    }

    /** La couleur du centre de la case (colonne, rangée), comptées depuis le coin haut gauche. */
    static Color centre(Visionneur v, int colonne, int rangee) {
        int taille = ecran(v).getWidth() / v.getNbColonnes();
        return pixel(v, colonne * taille + taille / 2, rangee * taille + taille / 2);
    }

    /** Ferme toutes les fenêtres laissées par un test. */
    static void fermer() throws Exception {
        surEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** Lance une JVM fille sur main et rend son code de sortie, ou échoue si elle ne se termine pas. */
    static int jvmFille(String quoi) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Outils.class.getName(), quoi)
                .inheritIO().start();
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            fail("Le programme ne s'est pas terminé");
        }
        return p.exitValue();
    }

    /** Programme de la JVM fille : ouvre une console ou un visionneur, puis choisit « Quitter ». */
    public static void main(String[] args) {
        JFrame f = "console".equals(args[0]) ? new JConsole() : new Visionneur();
        SwingUtilities.invokeLater(article(f, "Quitter")::doClick);
    }
}
