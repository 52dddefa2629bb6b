package selrenor.utilitaires;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

/**
 * <p/>
 * Cette classe a pour but de simuler une "console-Java" (mais graphique Swing
 * cette fois-ci) (des codes conventionnellement utiliser par les utilisateurs
 * de Java par rapport a la "console standart").<br/>
 * Les m&eacute;thodes permettent d'effectuer les acc&egrave;s memes que
 * sur une console standard : IN et OUT.<br/>
 * Ex.
 * <pre>
 *     JConsole c=new JConsole();
 *     c.afficher("Quel age avez-vous? "); // L'&eacute;quivalent a System.out.print( ...)
 *     int age=c.lireInt(); // L'&eacute;quivalent a Scanner.nextInt();
 * </pre>
 */
public class JConsole extends JFrame implements ActionListener {


    /**
     * Menu components are created with the object, before construire adds them to the bar and
     * registers this console as their listener.
     */
    private JMenuBar jmb = new JMenuBar();
    private JMenu jmAide = new JMenu("À propos de JConsole");
    private JMenuItem jmiQuitter = new JMenuItem("Quitter");
    private JMenuItem jmiAPropos = new JMenuItem("À propos de JConsole");
    private JTextArea jta = null;
    private JScrollPane jsp = null;
    private boolean visible = true;
    /**
     * Dialog placement; always HAUT, CENTRE or BAS once construire has run.
     */
    private int position = 0;

    /**
     * Constante envoyé au constructeur permettant de placer le dialogue de saisie sur le haut.
     */
    public static final int HAUT = -1;
    /**
     * Constante envoyé au constructeur permettant de placer le dialogue de saisie au centre (configuration par défaut).
     */
    public static final int CENTRE = 0;
    /**
     * Constante envoyé au constructeur permettant de placer le dialogue de saisie sur le bas.
     */
    public static final int BAS = 1;

    /**
     * Construit une nouvelle console avec les valeurs par défaut :<br/>
     * titre=JConsole, [log(dm) v3.141592], </br>
     * police=monospaced, taille=12, nombre rangées=25, nombre colonnes=80<br/>
     * couleur de fond=lightGray, couleur de la police=black.<br/>
     * Le dialogue de saisie est placé au centre.
     */
    public JConsole() {
        construire(12, true, 25, 80, JConsole.CENTRE);
    }

    /**
     * Construit une nouvelle console avec les valeurs par défaut :<br/>
     * titre=JConsole, [log(dm) v3.141592], </br>
     * police=monospaced, taille=12, nombre rangées=25, nombre colonnes=80<br/>
     * couleur de fond=lightGray, couleur de la police=black.<br/>
     *
     * @param position détermine la position du dialogue (centré, haut, bas)
     */
    public JConsole(int position) {
        construire(12, true, 25, 80, position);
    }

    /**
     * Construit une nouvelle console avec les valeurs par défaut :<br/>
     * titre=JConsole, [log(dm) v3.141592], </br>
     * police=monospaced, taille=12<br/>
     * couleur de fond=lightGray, couleur de la police=black.<br/>
     * Le dialogue de saisie est placé au centre.
     *
     * @param nbRangees  nombre de lignes de la console
     * @param nbColonnes nombre de colonnes de la console
     */
    public JConsole(int nbRangees, int nbColonnes) {
        // Both dimensions must be strictly positive. If either is zero or negative, for example
        // (0, 40), the console falls back to 25 rows and 80 columns.
        if (nbRangees > 0 && nbColonnes > 0) {
            construire(12, true, nbRangees, nbColonnes, JConsole.CENTRE);
        } else {
            construire(12, true, 25, 80, JConsole.CENTRE);
        }
    }

    /**
     * Construit une nouvelle console avec les valeurs par défaut :<br/>
     * titre=JConsole, [log(dm) v3.141592], </br>
     * police=monospaced, taille=12<br/>
     * couleur de fond=lightGray, couleur de la police=black.<br/>
     *
     * @param nbRangees  nombre de lignes de la console
     * @param nbColonnes nombre de colonnes de la console
     * @param position   détermine la position du dialogue (centré, haut, bas)
     */
    public JConsole(int nbRangees, int nbColonnes, int position) {
        if (nbRangees > 0 && nbColonnes > 0) {
            construire(12, true, nbRangees, nbColonnes, position);
        } else {
            construire(12, true, 25, 80, position);
        }
    }

    /**
     * Construit une nouvelle console, de taille et style (police mono...) donnés en paramètres.
     *
     * @param taille      la taille de la police
     * @param monoespace  police en style monoespace si vrai (si faux la police choisie sera Arial)
     */
    public JConsole(int taille, boolean monoespace) {
        construire(taille, monoespace, 25, 80, JConsole.CENTRE);
    }

    /**
     * Construit une nouvelle console.
     * Les paramettres sont ceux qui ne disposent pas de valeur par défaut.
     *
     * @param taillePolice   la taille de la police
     * @param monoespace     police en style monoespace
     * @param nbLignes       nombre de lignes
     * @param nbColonnes     nombre de colonnes
     * @param position   détermine la position du dialogue (centré, haut, bas)
     */
    public JConsole(int taillePolice, boolean monoespace, int nbLignes, int nbColonnes, int position) {
        // The five values are passed on as given. The fallback to 25 by 80 applied by the two- and
        // three-argument constructors is not applied here.
        construire(taillePolice, monoespace, nbLignes, nbColonnes, position);
    }

    /**
     * Permet de construire la JConsole
     *
     * @param taille        la taille de la police
     * @param monoespace    police en style monoespace
     * @param nbRangees     le nombre de rangees de la console
     * @param nbColonnes    le nombre de colonnes de la console
     * @param position      position du dialogue de saisie : HAUT, CENTRE et BAS
     */
    private void construire(int taille, boolean monoespace, int nbRangees, int nbColonnes, int position) {

        // Every constructor ends up here. Fonts, components and the menu are set before pack(), so
        // the window takes the size of a text area of nbRangees by nbColonnes. The window is shown
        // before focus is requested.
        setTitle("JConsole, log(dm), v.3.141592");

        // Only HAUT (-1), CENTRE (0) and BAS (1) are kept. Any other value, for example 5 or -3,
        // falls back to CENTRE, so the placement code in the lire methods never sees another
        // value.
        this.position = (position > -2 && position < 2) ? position : JConsole.CENTRE;

        visible = true;

        Font policeP = new Font("Arial", Font.PLAIN, taille);
        Font policeNP = new Font("monospaced", Font.PLAIN, taille);


        // Rows and columns only set the preferred size used by pack(). They do not limit how much
        // text the console holds.
        jta = new JTextArea(nbRangees, nbColonnes);

        jsp = new JScrollPane(jta);

        setLayout(new BorderLayout());
        add(jsp, BorderLayout.CENTER);

        setJMenuBar(jmb);
        jmb.add(jmAide);
        jmAide.add(jmiAPropos);
        jmAide.add(new JSeparator());
        jmAide.add(jmiQuitter);

        // The text area is read-only. Text enters only through afficher and afficherln, and input
        // goes through the modal dialogs of the lire methods.
        jta.setEditable(false);

        if (monoespace) {
            jta.setFont(policeNP);
        } else {
            jta.setFont(policeP);
        }

        setCouleurFond(Color.lightGray);
        setCouleurPolice(Color.black);
        // Closing the console window ends the whole JVM, not just this window.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // pack() must come before setLocationRelativeTo(null), which centres the window on the
        // screen using its current size. Reversing them would centre a window of size zero.
        pack();
        setLocationRelativeTo(null);
        setVisible(visible);
        // Focus is requested after setVisible, since a component that is not shown cannot receive
        // focus.
        jta.requestFocus();
        jmiQuitter.addActionListener(this);
        jmiAPropos.addActionListener(this);
    }


    /**
     * Permet de rendre visible / invisible la fenetre.
     *
     * @param visible : vrai ou faux en fonction de sa volonte de visualiser la fenetre.
     */
    public void rendreVisible(boolean visible) {
        // The flag is updated together with the window, so both stay in agreement.
        this.visible = visible;
        setVisible(visible);
    }


    /**
     * Gere d'eventuelles actions de l'utilisateur sur les elements de menu.
     */
    public void actionPerformed(ActionEvent ae) {
        Object src = ae.getSource();
        if (src == jmiQuitter) {
            // The Quitter item releases the window and then ends the program with status 0.
            dispose();
            System.exit(0);
        } else if (src == jmiAPropos) {
            new JAProposDialog(this, "À propos de JConsole...", true);
        }
    }

    /**
     * Affiche un retour a la ligne
     */
    public void afficherln() {
        // Prints only a line break.
        afficherln("");
    }

    /**
     * Efface toutes les valeurs deja affichees dans la console.
     */
    public void effacer() {
        jta.setText("");
    }

    /**
     * Permet la saisie d'une chaine de caract&egrave;res.
     *
     * @return Un nombre de type String
     */
    public String lireString() {
        return lireString("Veuillez entrer une chaîne de caract\u00e8res :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un nombre String.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return Un nombre de type String
     */
    public String lireString(String message) {
        // The dialog is modal, so setVisible(true) below blocks the calling thread until the
        // dialog hides itself. JInputDialog hides only after valid input, so the value read
        // afterwards is the accepted one.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.STRING, message, "");
        int x = getX();
        int largeurD = getWidth();
        // The dialog height comes from its own pack(). Only its width is forced to the console
        // width, and only in the HAUT and BAS cases.
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            // HAUT puts the dialog just above the console. Example: a console at y=100 and a
            // dialog 60 high give y=40. Near the top of the screen, y can become negative.
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            // BAS puts the dialog just below the console. Example: a console at y=100 that is 400
            // high gives y=500.
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getString();
    }

    /**
     * Permet la saisie d'un caract&egrave;re.
     *
     * @return le char saisi
     */
    public char lireChar() {
        return lireChar("Veuillez entrer une donn\u00e9e de type char :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un caract&egrave;re.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return le char saisi
     */
    public char lireChar(String message) {
        // Same placement rule as lireString. The dialog refuses an empty field, so the returned
        // char is the first character typed.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.CHAR, message, "");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getChar();
    }

    /**
     * Permet de saisir un nombre de type byte
     *
     * @return Un nombre de type byte
     */
    public byte lireByte() {
        return lireByte("Veuillez entrer une donn\u00e9e de type byte :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un nombre de type byte.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return le nombre de type byte a saisir
     */
    public byte lireByte(String message) {
        // Same placement rule as lireString. Only values from -128 to 127 are accepted; other text
        // keeps the dialog open.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.BYTE, message, "");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getByte();
    }

    /**
     * Permet de saisir un nombre de type short
     *
     * @return Un nombre de type short
     */
    public short lireShort() {
        return lireShort("Veuillez entrer une donn\u00e9e de type short :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un nombre de type short.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return le nombre de type short a saisir
     */
    public short lireShort(String message) {
        // Same placement rule as lireString. Only values from -32768 to 32767 are accepted; other
        // text keeps the dialog open.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.SHORT, message, "");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getShort();
    }

    /**
     * Permet la saisie d'un nombre de type int.
     *
     * @return Un nombre de type int
     */
    public int lireInt() {
        return lireInt("Veuillez entrer une donn\u00e9e de type int :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un nombre de type int.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return le nombre de type int a saisir
     */
    public int lireInt(String message) {
        // Same placement rule as lireString. Text that does not parse as an int, including
        // out-of-range values, keeps the dialog open.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.INT, message, "");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getInt();
    }

    /**
     * Permet de saisir un nombre de type long
     *
     * @return Un nombre de type long
     */
    public long lireLong() {
        return lireLong("Veuillez entrer une donn\u00e9e de type long :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un nombre de type long.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return le nombre de type long a saisir
     */
    public long lireLong(String message) {
        // Same placement rule as lireString. Text that does not parse as a long keeps the dialog
        // open.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.LONG, message, "");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getLong();
    }

    /**
     * Permet la saisie d'un nombre de type float.
     *
     * @return Un nombre de type float
     */
    public float lireFloat() {
        return lireFloat("Veuillez entrer une donn\u00e9e de type float :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un nombre de type float.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return le nombre de type float a saisir
     */
    public float lireFloat(String message) {
        // Same placement rule as lireString. A comma is accepted as the decimal separator, so 3,5
        // returns 3.5f.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.FLOAT, message, "");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getFloat();
    }

    /**
     * Permet la saisie d'un nombre de type double.
     *
     * @return Un nombre de type double
     */
    public double lireDouble() {
        return lireDouble("Veuillez entrer une donn\u00e9e de type double :");
    }

    /**
     * Affiche la chaine message et permet ensuite la saisie d'un nombre de type double.
     * Une fois saisie, sa valeur est renvoyee.
     *
     * @param message la chaine a afficher
     * @return le nombre de type double &agrave; saisir
     */
    public double lireDouble(String message) {
        // Same placement rule as lireString. A comma is accepted as the decimal separator, so 3,5
        // returns 3.5.
        JInputDialog jid = new JInputDialog(this, true, JInputDialog.DOUBLE, message, "");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jid.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jid.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jid.setBounds(x, getY() - jid.getHeight(), largeurD, hauteurD);
        } else {
            jid.setBounds(x, y, largeurD, hauteurD);
        }

        jid.setVisible(true);
        return jid.getDouble();
    }

    /**
     * Affiche une boite de dialogue demandant &agrave; l'utilisateur de r&eacute;pondre
     * un des bouton &agrave; l'assertion "Veullez choisir une valeur bool&eacute;enne :"
     * les boutons sont nomm&eacute;s "vrai" et "faux".<br>
     *
     * @return vrai si l'utilisateur a cliqué sur le bouton vrai, faux sinon
     */
    public boolean lireBoolean() {
        return lireBoolean("Veullez choisir une valeur bool\u00e9enne : ");
    }

    /**
     * Affiche une boite de dialogue demandant &agrave; l'utilisateur de r&eacute;pondre
     * un des bouton &agrave; l'assertion message. <br>
     * Le boutons sont nomm&eacute;es "vrai" et "faux".<br>
     * Pour changer les libell&eacute;s des boutons, utilisez
     * la m&eacute;thode-dérivée <i>lireBoolean(String, String, String)</i>.
     *
     * @param   message     le message &agrave; afficher
     * @return vrai si l'utilisateur a cliqué sur le bouton vrai, faux sinon
     */
    public boolean lireBoolean(String message) {
        // The buttons are labelled vrai and faux. Placement follows the same HAUT, CENTRE and BAS
        // rule as the text dialogs.
        JBooleanDialog jbd = new JBooleanDialog(this, true, message, "vrai", "faux");
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jbd.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jbd.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jbd.setBounds(x, getY() - jbd.getHeight(), largeurD, hauteurD);
        } else {
            jbd.setBounds(x, y, largeurD, hauteurD);
        }

        jbd.setVisible(true);
        return jbd.getVerdict();
    }

    /**
     * Affiche une boîte de dialogue demandant &agrave; l'utilisateur de r&eacute;pondre
     * un des bouton &agrave; l'assertion message. <br>
     * Les libell&eacute;s des deux boutons sont donn&eacute;s en param&egrave;tres.
     *
     * @param message la question à faire apparaitre dans la boite de dialogue
     * @param vrai    le libell&eacute; du bouton correspondant &agrave; vrai
     * @param faux    le libell&eacute; du bouton correspondant &agrave; faux
     * @return vrai si l'utilisateur a cliqué sur le bouton vrai, faux sinon
     */
    public boolean lireBoolean(String message, String vrai, String faux) {
        // Same placement rule as lireBoolean(String). Only the button labels come from the caller.
        JBooleanDialog jbd = new JBooleanDialog(this, true, message, vrai, faux);
        int x = getX();
        int largeurD = getWidth();
        int hauteurD = jbd.getHeight();
        int y = getY() + getHeight();

        if (position == JConsole.CENTRE) {
            jbd.setLocationRelativeTo(this);
        } else if (position == JConsole.HAUT) {
            jbd.setBounds(x, getY() - jbd.getHeight(), largeurD, hauteurD);
        } else {
            jbd.setBounds(x, y, largeurD, hauteurD);
        }

        jbd.setVisible(true);
        return jbd.getVerdict();
    }

    /**
     * Permet de placer sur la console le contenu de la chaine passe en param&egrave;tre.<br/>
     *
     * @param chaine la chaine de caract&egrave;res a afficher sur la console
     */
    public void afficher(String chaine) {
        jta.append(chaine);
        // Scrolling to the maximum after each append keeps the latest text in view. Every afficher
        // and afficherln overload goes through here, so all of them scroll.
        JScrollBar sb = jsp.getVerticalScrollBar();
        sb.setValue(sb.getMaximum());
    }

    /**
     * Permet de placer sur la console le contenu de la chaine suivie d'un retour a la ligne
     *
     * @param chaine la chaine de caract&egrave;res a afficher sur la console
     */
    public void afficherln(String chaine) {
        // The newline is added before delegating, so it is part of the same append and scroll.
        afficher(chaine + "\n");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(byte donnee) {
        afficher(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(byte donnee) {
        afficherln(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(short donnee) {
        afficher(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(short donnee) {
        afficherln(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(int donnee) {
        afficher(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(int donnee) {
        afficherln(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(long donnee) {
        afficher(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(long donnee) {
        afficherln(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(float donnee) {
        afficher(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(float donnee) {
        afficherln(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(double donnee) {
        afficher(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(double donnee) {
        afficherln(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(boolean donnee) {
        // Booleans appear as vrai or faux, never as true or false.
        afficher((donnee ? "vrai" : "faux") + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(boolean donnee) {
        afficherln((donnee ? "vrai" : "faux") + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficher(char donnee) {
        // Concatenation with an empty string shows the character itself; for example 'A' prints A,
        // not its code 65.
        afficher(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param donnee la donnee a placer sur la console
     */
    public void afficherln(char donnee) {
        afficherln(donnee + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument
     *
     * @param objet l'objet dont sa chaine correspondante (renvoyee par sa methode toString) sera affichee
     */
    public void afficher(Object objet) {
        // A null objet makes toString() throw a NullPointerException, and nothing is printed.
        afficher(objet.toString() + "");
    }

    /**
     * Permet de placer sur la console le contenu de l'argument suivie d'un retour a la ligne
     *
     * @param objet l'objet dont sa chaine correspondante (renvoyee par sa methode toString) sera affichee
     */
    public void afficherln(Object objet) {
        // As in afficher(Object), a null objet throws before any text or line break is added.
        afficherln(objet.toString() + "");
    }

    /**
     * Permet de placer une nouvelle coueur de fond.
     *
     * @param couleur la couleur de fond
     */
    public void setCouleurFond(Color couleur) {
        jta.setBackground(couleur);
    }

    /**
     * Permet de placer une nouvelle coueur pour la police.
     *
     * @param couleur la couleur de la police de caractere
     */
    public void setCouleurPolice(Color couleur) {
        jta.setForeground(couleur);
    }

    /**
     * Met dans l'&eacute;tat SLEEP le <i>Thread</i> courant dans la JVM pendant une dur&eacute;e pass&eacute;e en param&egrave;tre.
     *
     * @param ms le nombre de millisecondes pour lesquels la JConsole sera en état SLEEP
     */
    public void dormir(int ms) {
        try {
            // Blocks the calling thread. Called from the Swing event thread, it stops the window
            // from repainting for ms milliseconds. A negative ms makes Thread.sleep throw
            // IllegalArgumentException, which is not caught here.
            Thread.sleep(ms);
        } catch (InterruptedException ie) {
            // An interruption ends the wait early. The method then returns normally after printing
            // this message.
            System.err.println("Sommeil interrompu durant : Console.sleep...");
        }
    }

    
}
