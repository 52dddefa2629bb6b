package selrenor.utilitaires;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**Il comprend une console, un &eacute;cran, un champ de lecture de directions (fl&egrave;ches) ainsi qu'un champ de texte.<br>
 * Il utilise une grille dont chaque case peut recevoir une forme, une image, une lettre ou un chiffre.<br>
 * La taille de chaque case peut &ecirc;tre d&eacute;finie.<br>
 * Toutes les m&eacute;thodes lire&lt;Type&gt; peuvent &ecirc;tre appel&eacute;es.<br>
 */
public class Visionneur extends JFrame implements Runnable
{
    // ///////////////////////////////////////////////////////////////////////
    // Variables d'instances
    // ///////////////////////////////////////////////////////////////////////
    private Ecran ecran = null;

    /**Nombre de rangées (cases sur la hauteur) pour le panneau visionneur.*/
    private int nbRangees = 0;
    /**Nombre de colonnes (cases sur la largeur) pour le panneau visionneur.*/
    private int nbColonnes = 0;
    private JTextArea jta = null;
    private JScrollPane jsp = null;
    /**
     * Replaced in the constructor by the checked CARTESIEN or GRAPHIQUE value.
     */
    private int mode = GRAPHIQUE;
    private JMenu jmActions = new JMenu ("Actions");
    private JMenuItem jmiImages = new JMenuItem ("Voir les images disponibles.");
    private JMenuItem jmiAPropos = new JMenuItem ("À propos de Visionneur...");
    private JMenuItem jmiQuitter = new JMenuItem ("Quitter");
    private JPanel jpnlVisionneur; //Panneau contenant l'écran
    private Thread fil = null;
    /**
     * Pixel position of the last mouse press in mode 0, relative to ecran. It is null until the
     * first press.
     */
    private Point point = null;
    /**
     * One of PETITE, MOYENNE or GRANDE once the constructor has checked it. It divides pixel
     * coordinates into cell indices.
     */
    private int taille = 0;
    private JLabel jlblMessage= null;
    /**
     * Indexed by HAUT, DROITE, BAS and GAUCHE. The BAS label also carries messages.
     */
    private JLabel[] jlblDir = new JLabel[4];
    private ImageIcon[] icon = new ImageIcon[4];
    /**
     * True while a reading method waits. The blinking thread shows cues while it is set, and the
     * listeners clear it to end the wait.
     */
    private volatile boolean clignote = false;
    /**
     * Holds the last arrow as HAUT to GAUCHE, -1 after another key in mode 1, or a raw key code
     * after lireTouche.
     */
    private int direction = -1;
    /**
     * 0 means a mouse press is awaited and keys are ignored. 1 means arrow keys are read as
     * directions. 2 means any key is read as a raw code, after which the mode returns to 0.
     */
    private int modeClavier = 0;

    private ImageIcon iconeQuestion = new ImageIcon (getClass().getResource ("images/question.png"));

    /**
     * Text shown in the bottom label while waiting. Null means no text.
     */
    private String message;


    /**Placement centré pour une image. Ce placement s'applique surtout aux pièces du jeu d'échecs*/
    public static final int CENTRE = -1;
    /**Orientation verticale vers le haut. Ne pas confondre avec la direction NORD.*/
    public static final int HAUT = 0;
    /**Orientation horizontale vers la droite. Ne pas confondre avec la direction EST.*/
    public static final int DROITE = 1;
    /**Orientation verticale vers le bas. Ne pas confondre avec la direction SUD.*/
    public static final int BAS = 2;
    /**Orientation horizontale vers la gauche. Ne pas confondre avec la direction OUEST.*/
    public static final int GAUCHE = 3;

    /**Direction NORD ou HAUT. Ne pas confondre avec une orientation.*/
    public static final int NORD = 0;
    /**Direction EST ou DROITE. Ne pas confondre avec une orientation.*/
    public static final int EST = 1;
    /**Direction SUD ou BAS. Ne pas confondre avec une orientation.*/
    public static final int SUD = 2;
    /**Direction OUEST ou GAUCHE. Ne pas confondre avec une orientation.*/
    public static final int OUEST = 3;

    /**Coordonnées sous la forme classique 3,7 par exemple. En mode CARTESIEN l'origine 0,0 se trouve au centre.*/
    public static final int CARTESIEN = 0;
    /**Coordonnées sous la forme classique 4.5 par exemple. En mode GRAPHIQUE l'origine 0,0 en haut à gauche.*/
    public static final int GRAPHIQUE = 1;

    /**Code pour dessiner un cercle.*/
    public static final int CERCLE = 0;
    /**Code pour dessiner un carré.*/
    public static final int CARRE = 1;
    /**Code pour dessiner un carré arrondi.*/
    public static final int CARRE_ARRONDI = 2;
    
    /**Code pour une couleur noire.*/
    public static final int NOIR = 0;
    /**Code pour une couleur blanche.*/
    public static final int BLANC = 1;
    
    /**Code pour une petite taille de case.*/
    public static final int PETITE = 15;
    /**Code pour une taille de case moyenne. C'est cette taille qui est utilis&eacute;e par d&eacute;faut.*/
    public static final int MOYENNE = 30;
    /**Code pour une grande taille de case.*/
    public static final int GRANDE = 45;

    //Images pour dessiner les pièces du jeu d'échecs
    /**Code pour un Roi. S'utilise en m&ecirc;me temps qu'un code de couleur.*/
    public static final int ROI = 0;
    /**Code pour une Reine. S'utilise en m&ecirc;me temps qu'un code de couleur.*/
    public static final int REINE = 1;
    /**Code pour une Tour. S'utilise en m&ecirc;me temps qu'un code de couleur.*/
    public static final int TOUR = 2;
    /**Code pour un Fou. S'utilise en m&ecirc;me temps qu'un code de couleur.*/
    public static final int FOU = 3;
    /**Code pour un Cavalier. S'utilise en m&ecirc;me temps qu'un code de couleur.*/
    public static final int CAVALIER = 4;
    /**Code pour un Pion. S'utilise en m&ecirc;me temps qu'un code de couleur.*/
    public static final int PION = 5;

    /**Nombre d'images donc de codes utlisables pour les méthodes placerPokemon et placerImage.*/
    public static final int NB_IMAGES = Ecran.NB_IMAGES;


    /**
     * Runs once when the class loads, before any component of this class is built, so every
     * component gets the system look and feel. If it cannot be set, the exception is ignored and
     * the default look and feel stays.
     */
    static
    {
        try
        {
            UIManager.setLookAndFeel (UIManager.getSystemLookAndFeelClassName());
        }
        catch (UnsupportedLookAndFeelException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {}
    }

    /**
     * Visionneur.class resolves images/vi.png against this class's package, whichever subclass
     * creates the frame.
     */
    private static Image icone = new ImageIcon (Visionneur.class.getResource ("images/vi.png")).getImage();


    // /////////////////////////////////////////////////////////////////////
    // Constructeurs
    // /////////////////////////////////////////////////////////////////////
    private JPanel jpnlInterrogation = new JPanel();


    /**Constructeur par d&eacute;faut. Il cr&eacute;e un visionneur
     * de 21 colonnes par 21 rang&eacute;es en mode CARTESIEN, sans grille ni console, avec des cases de 30 pixels.<br>*/
    public Visionneur()
    {
        this (false, 21, 21, BAS, false, CARTESIEN, MOYENNE);
    }


    /**Constructeur avec sp&eacute;cification du nombre de colonnes, qui est aussi le nombre de rang&eacute;es.<br>
     * La taille de chaque case est alors de 30 pixels et le mode est CARTESIEN.<br>
     * Une valeur inf&eacute;rieure &agrave; 5 impose 21 colonnes et 21 rang&eacute;es.<br>
     * De plus, s'il appara&icirc;t une valeur paire et convenable, elle est diminu&eacute;e d'une unit&eacute;.<br>
     * Le visionneur n'a ni grille ni console.
     * @param nbColonnes Nombres de colonnes et nombres de rang&eacute;es sur l'&eacute;cran.*/
    public Visionneur (int nbColonnes)
    {
        this (false, nbColonnes, nbColonnes, BAS, false, CARTESIEN, MOYENNE);
    }


    /**Constructeur avec sp&eacute;cification du mode d'affichage, du nombre de colonnes et de la taille (en pixels) des cases.<br>
     * Une valeur inf&eacute;rieure &agrave; 5 impose 21 colonnes et 21 rang&eacute;es.<br>
     * De plus, s'il appara&icirc;t une valeur paire et convenable sachet que le mode est CARTESIEN alors elle est diminu&eacute;e d'une unit&eacute;.<br>
     * Le visionneur n'a ni grille ni console.
     * @param nbColonnes Nombres de colonnes sur l'&eacute;cran.
     * @param nbRangees Nombres de rang&eacute;es sur l'&eacute;cran.
     * @param taille Taille (en pixels) d'une case.
     * @param mode CARTESIEN ou GRAPHIQUE.*/
    public Visionneur (int nbColonnes, int nbRangees, int mode, int taille)
    {
        // The third argument is the mode and the fourth the cell size. The other four-argument
        // constructor takes the size third and a boolean fourth.
        this (false, nbColonnes, nbRangees, BAS, false, mode, taille);
    }


    /**Constructeur avec sp&eacute;cification du nombre de colonnes en ajustant par d&eacute;faut le nombre de rang&eacute;es.<br>
     * La taille de chaque case est alors de 30 pixels.<br>
     * Une valeur inf&eacute;rieure &agrave; 5 impose 21 colonnes et 21 rang&eacute;es.<br>
     * De plus, s'il appara&icirc;t une valeur paire et convenable sachet que le mode est CARTESIEN alors elle est diminu&eacute;e d'une unit&eacute;.<br>
     * Le visionneur n'a ni grille ni console.
     * @param nbColonnes Nombres de colonnes et nombres de rang&eacute;es sur l'&eacute;cran.
     * @param mode  CARTESIEN ou GRAPHIQUE.*/
    public Visionneur (int nbColonnes, int mode)
    {
        this (false, nbColonnes, nbColonnes, BAS, false, mode, MOYENNE);
    }


    /**Constructeur avec sp&eacute;cification du nombre de colonnes donc de rang&eacute;es mais pouvant choisir si l'on veut avoir une grille ou non.<br>
     * La taille de chaque case est alors de 30 pixels.<br>
     * Une valeur inf&eacute;rieure &agrave; 5 impose 21 colonnes et 21 rang&eacute;es.<br>
     * De plus, s'il appara&icirc;t une valeur paire et convenable, elle est diminu&eacute;e d'une unit&eacute;.<br>
     * Le visionneur n'a pas de console et le mode est CARTESIEN.
     * @param avecGrille Valeur bool&eacute;enne indiquant s'il faut en avoir une ou non
     * @param nbColonnes Nombres de colonnes et nombres de rang&eacute;es sur l'&eacute;cran.*/
    public Visionneur (boolean avecGrille, int nbColonnes)
    {
        this (avecGrille, nbColonnes, nbColonnes, BAS, false, CARTESIEN, MOYENNE);
    }


    /**Constructeur avec sp&eacute;cification du nombre de colonnes, qui est aussi le nombre de rang&eacute;es, de la taille (en pixels) des cases,
     * du mode d'affichage et de la pr&eacute;sence d'une grille et d'une console.<br>
     * Une valeur inf&eacute;rieure &agrave; 5 impose 21 colonnes et 21 rang&eacute;es.<br>
     * De plus, s'il appara&icirc;t une valeur paire et convenable sachet que le mode est CARTESIEN alors elle est diminu&eacute;e d'une unit&eacute;.
     * @param avecGrille Valeur bool&eacute;enne indiquant s'il faut en avoir une ou non
     * @param nbColonnes Nombres de colonnes et nombres de rang&eacute;es sur l'&eacute;cran.
     * @param position HAUT, BAS, DROITE ou GAUCHE.
     * @param avecConsole Valeur bool&eacute;enne indiquant ce que l'on souhaite.
     * @param mode  CARTESIEN ou GRAPHIQUE.
     * @param taille Taille (en pixels) d'une case.*/
    public Visionneur (boolean avecGrille, int nbColonnes, int position, boolean avecConsole, int mode, int taille)
    {
        this (avecGrille, nbColonnes, nbColonnes, position, avecConsole, mode, taille);
    }


    /**Constructeur avec sp&eacute;cification du nombre de colonnes, de rang&eacute;es et de la taille (en pixels) des cases.<br>
     * Une valeur inf&eacute;rieure &agrave; 5 impose 21 colonnes et 21 rang&eacute;es.<br>
     * Le visionneur n'a pas de grille et le mode est GRAPHIQUE.
     * @param nbColonnes Nombres de colonnes sur l'&eacute;cran.
     * @param nbRangees Nombres de rang&eacute;es sur l'&eacute;cran.
     * @param taille Taille (en pixels) d'une case.
     * @param avecConsole Valeur bool&eacute;enne indiquant ce que l'on souhaite.**/
    public Visionneur (int nbColonnes, int nbRangees, int taille, boolean avecConsole)
    {
        // GRAPHIQUE mode, so an even count is kept: 20 columns stay 20.
        this (false, nbColonnes, nbRangees, BAS, avecConsole, GRAPHIQUE, taille);
    }


    /**Constructeur avec sp&eacute;cification de tous les param&egrave;tres.<br>
     * Une valeur inf&eacute;rieure &agrave; 5 impose 21 colonnes et 21 rang&eacute;es.<br>
     * De plus, s'il appara&icirc;t une valeur paire et convenable sachet que le mode est CARTESIEN alors elle est diminu&eacute;e d'une unit&eacute;.
     * @param avecGrille Valeur bool&eacute;enne indiquant s'il faut en avoir une ou non
     * @param nbColonnes Nombres de colonnes sur l'&eacute;cran.
     * @param nbRangees Nombres de rang&eacute;es sur l'&eacute;cran.
     * @param position HAUT, BAS, DROITE ou GAUCHE.
     * @param avecConsole Valeur bool&eacute;enne indiquant ce que l'on souhaite.
     * @param mode  CARTESIEN ou GRAPHIQUE.
     * @param taille Taille (en pixels) d'une case.*/
    @SuppressWarnings("LeakingThisInConstructor")
    public Visionneur (boolean avecGrille, int nbColonnes, int nbRangees, int position, boolean avecConsole, int mode, int taille)
    {
        super("Visionneur, log(dm), v.3.141592653589");
        setIconImage (icone);
        JPanel jpnlOuest = new JPanel (new BorderLayout());
        JPanel jpnlOuestHaut = new JPanel (new BorderLayout());
        JPanel jpnlOuestBas = new JPanel (new BorderLayout());
        // Index i matches HAUT=0, DROITE=1, BAS=2 and GAUCHE=3. The labels are placed north, east,
        // south and west in that order below.
        for(int i = 0; i < jlblDir.length; i++)
        {
            // A relative name given to getClass().getResource resolves against the class's package
            // folder, here selrenor/utilitaires/images.
            icon[i] = new ImageIcon (getClass().getResource ("images/fl"+i+".png"));
            jlblDir[i] = new JLabel ("",JLabel.CENTER);
            jlblDir[i].setPreferredSize (new Dimension (20, 20));
        }
        // The bottom arrow label doubles as the message label, and run() writes message text into
        // jlblDir[BAS].
        jlblMessage = jlblDir[BAS];

        JMenuBar jmb = new JMenuBar();

        setJMenuBar (jmb);
        jmb.add (jmActions);
        jmActions.add (jmiImages);
        jmActions.add (new JSeparator());
        jmActions.add (jmiAPropos);
        jmActions.add (new JSeparator());
        jmActions.add (jmiQuitter);



        // Any mode other than GRAPHIQUE or CARTESIEN is stored as CARTESIEN.
        this.mode = mode == GRAPHIQUE || mode == CARTESIEN ? mode : CARTESIEN;

        // Counts under 5 become 21. In CARTESIEN an even count is reduced by one so the grid has a
        // middle cell for the origin 0,0. For example, 20 becomes 19, 4 becomes 21, and 7 stays 7.
        // The test uses the checked mode, so a bad mode is treated as CARTESIEN here too.
        if(nbColonnes < 5)
            nbColonnes = 21;
        else
            if(nbColonnes % 2 == 0 && this.mode == CARTESIEN)
                nbColonnes--;
        if(nbRangees < 5)
            nbRangees = 21;
        else
            if(nbRangees % 2 == 0 && this.mode == CARTESIEN)
                nbRangees--;

        this.nbRangees = nbRangees;
        this.nbColonnes = nbColonnes;

        // Only the sizes 15, 30 and 45 are accepted. Any other value becomes 30.
        if(taille != PETITE && taille != MOYENNE && taille != GRANDE)
            taille = MOYENNE;
        this.taille = taille;
        // Preferred pixel size of the screen. For example, 21 columns of 30 px give 630 px.
        int largeur = nbColonnes * taille;
        int hauteur = nbRangees * taille;

        // Values below -1 or above 1 are replaced by SUD (2).
        if(position < -1 || position > 1)
            position = SUD;

        // The console text area is created even without a console. This lets afficher,
        // effacerConsole and the font setters work, though the text is then not shown.
        jta = new JTextArea(1,50);
        jsp = new JScrollPane(jta);

        // Initialisation du tableau d'ecran :
        ecran = new Ecran (avecGrille, this.mode, taille); //Configuration de l'écran à construire
        // The preferred size is set before pack() so the frame is sized to the whole grid.
        ecran.setPreferredSize (new Dimension (largeur, hauteur));

        
        jpnlVisionneur = new JPanel(new BorderLayout());
        jpnlOuestHaut.setBorder (BorderFactory.createEmptyBorder (5, 5, 5, 5));

        jpnlOuestHaut.add (jpnlVisionneur, BorderLayout.CENTER);
        jpnlOuestHaut.add (jlblDir[HAUT], BorderLayout.NORTH);
        jpnlOuestHaut.add (jlblDir[DROITE], BorderLayout.EAST);
        jpnlOuestHaut.add (jlblDir[BAS], BorderLayout.SOUTH);
        jpnlOuestHaut.add (jlblDir[GAUCHE], BorderLayout.WEST);

        setLayout(new BorderLayout());

        add(jpnlOuest, BorderLayout.WEST);
        jpnlOuest.add (jpnlOuestHaut, BorderLayout.NORTH);
        jpnlOuest.add (jpnlOuestBas, BorderLayout.SOUTH);
        jpnlOuestBas.add (jpnlInterrogation);

        // The scroll pane lets a grid larger than the window still be reached.
        jpnlVisionneur.add (new JScrollPane (ecran), BorderLayout.CENTER);

        jlblMessage.setOpaque (true);
        jlblMessage.setForeground (Color.red);
        jlblMessage.setFont (new Font ("SansSerif", Font.BOLD, 14));
        // Input dialogs copy this panel's size and are centred on it, so this 50 px height sets
        // their height. Their width follows the west column.
        jpnlInterrogation.setPreferredSize (new Dimension (10, 50));
        jpnlOuestBas.setBorder (BorderFactory.createEmptyBorder (0, 10, 10, 10));


        // Without a console the CENTER region stays empty and the frame holds only the west
        // column.
        if(avecConsole)
        {
            JPanel jpnl = new JPanel (new BorderLayout());
            jpnl.setBorder (BorderFactory.createTitledBorder("Console"));
            jpnl.add (jsp);
            jta.setFont(new Font ("Monospaced", Font.BOLD, 12));
            jta.setEditable(false);
            add(jpnl, BorderLayout.CENTER);
        }


        // pack() must come before setLocationRelativeTo(null) so the final size is known when
        // centring on the screen.
        pack();
        setLocationRelativeTo (null);
        // Closing any Visionneur ends the whole program. The image viewer overrides this with
        // DISPOSE_ON_CLOSE.
        setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
        setVisible(true);

        // The blinking thread starts before the constructor returns. run() only reads fields
        // already set by this point.
        fil = new Thread (this);
        fil.start();

        // Listeners are registered last, once ecran and the menu items exist.
        enregistrerListeners();
    }


    private void enregistrerListeners()
    {
        jmiImages.addActionListener (new ActionListener()
        {
            @Override
            public void actionPerformed (ActionEvent ae)
            {
                voirImagesDisponibles();
            }
        });

        jmiQuitter.addActionListener (new ActionListener()
        {
            @Override
            public void actionPerformed (ActionEvent ae)
            {
                // Ends the JVM, closing every open Visionneur, including the image viewer.
                System.exit (0);
            }
        });

        jmiAPropos.addActionListener (new ActionListener()
        {
            @Override
            public void actionPerformed (ActionEvent ae)
            {
                new JAProposDialog (Visionneur.this, "À propos de Visionneur...", true);
            }
        });


        ecran.addMouseListener (new MouseAdapter()
        {
            @Override
            public void mousePressed (MouseEvent me)
            {
                // Only a press in mode 0 is recorded. The coordinates are pixels relative to ecran
                // itself, so scrolling the surrounding JScrollPane does not shift them. Clearing
                // clignote releases lireCoordonnees and stops the blinking.
                if(modeClavier == 0)
                {
                    point = new Point (me.getX(), me.getY());
                    clignote = false;
                }
            }
        });

        ecran.addKeyListener (new KeyAdapter()
        {
            @Override
            public void keyPressed (KeyEvent ke)
            {
                int c = ke.getKeyCode();

                // Mode 2 (lireTouche) accepts any key. The raw key code is stored in direction,
                // not one of HAUT to GAUCHE, and the mode falls back to 0 so later mouse clicks
                // count again.
                if(modeClavier == 2)
                {
                    modeClavier = 0;
                    direction = c;
                    clignote = false;
                    return;
                }
                // Mode 0 waits for a mouse click, so key presses are ignored.
                if(modeClavier == 0)
                    return;

                switch (c)
                {
                    case KeyEvent.VK_RIGHT:
                        direction = DROITE;
                        clignote = false;
                        break;
                    case KeyEvent.VK_LEFT:
                        direction = GAUCHE;
                        clignote = false;
                        break;
                    case KeyEvent.VK_UP:
                        direction = HAUT;
                        clignote = false;
                        break;
                    case KeyEvent.VK_DOWN:
                        direction = BAS;
                        clignote = false;
                        break;
                    // Any key other than an arrow sets direction to -1 and ends the wait, so
                    // lireDirection returns -1.
                    default:
                        direction = -1;
                        clignote = false;
                }
            }
        });
    }


    // ///////////////////////////////////////////////////////////////////////
    // Accesseurs
    // ///////////////////////////////////////////////////////////////////////
    /**
     * Retourne le nombre de colonnes de l'image.
     * @return Le nombre de colonnes de l'image.
     */
    public int getNbColonnes()
    {
        // Returns the adjusted count, so a request for 20 columns in CARTESIEN returns 19.
        return nbColonnes;
    }


    /**
     * Retourne le nombre de rang&eacute;es de l'image.
     * @return Le nombre de rang&eacute;es de l'image.
     */
    public int getNbRangees()
    {
        return nbRangees;
    }


    // ///////////////////////////////////////////////////////////////////////
    // M&eacute;thodes
    // ///////////////////////////////////////////////////////////////////////
    private static void voirImagesDisponibles()
    {
        // A separate 10 by 10 GRAPHIQUE viewer with 45 px cells and a console. Its 48 pt console
        // text shows the code under the pointer.
        final Visionneur vi = new Visionneur (false, 10, 10, BAS, true, GRAPHIQUE, GRANDE);
        vi.setTaillePoliceConsole (48);
        vi.ecran.addMouseMotionListener (new MouseAdapter()
        {
            @Override
            public void mouseMoved (MouseEvent e)
            {
                // Pixel to code conversion. The pointer at (100, 50) gives rangee 1 and colonne 2,
                // so code 12, matching the placement loop below.
                int rangee = e.getY() / GRANDE;
                int colonne = e.getX() / GRANDE;

                vi.effacerConsole();
                vi.afficher ("Code: " + ((rangee * 10) + colonne));
            }
        });
        // Overrides EXIT_ON_CLOSE so closing this window does not end the program.
        vi.setDefaultCloseOperation (JFrame.DISPOSE_ON_CLOSE);
        int rangee = 0, colonne = 0, indice = 0;
        // Code indice goes to cell (indice % 10, indice / 10). For example, code 37 lands at
        // column 7, row 3. The do-while places code 0 even when NB_IMAGES is 0.
        do
        {
            rangee = indice / 10;
            colonne = indice % 10;
            vi.placerImage (colonne, rangee, indice);
            indice++;
        }
        while (indice < NB_IMAGES);


        // The message dialog is modal and blocks until it is dismissed.
        JOptionPane.showMessageDialog (vi, "Déplacer le pointeur par dessus les\nimages pour voir les codes correspondants.");
    }


    /**
     * Dessine une forme &agrave; la position demand&eacute;e. C'est le m&ecirc;me code suivant
     * toutes les configurations d'axes.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param forme Forme &agrave; dessiner (CERCLE ou CARRE).
     */
    public void dessinerForme (int x, int y, int forme)
    {
        ecran.dessiner (x, y, forme);
    }


    /**
     * Dessine une forme &agrave; la couleur demand&eacute;e et &agrave; la position demand&eacute;e. C'est le m&ecirc;me code suivant
     * toutes les configurations d'axes.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param forme Forme &agrave; dessiner (CERCLE ou CARRE).
     * @param couleur Couleur du crayon.
     */
    public void dessinerForme (int x, int y, int forme, Color couleur)
    {
        ecran.dessiner (x, y, forme, couleur);
    }


    /**
     * Dessine une forme &agrave; la position demand&eacute;e en la laissant &agrave; la couleur par d&eacute;faut ou
     * en l'utilisant avec la couleur obtenue par la m&eacute;thode <code>setCouleur</code>.
     * C'est le m&ecirc;me code suivant toutes les configurations d'axes.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param forme Forme &agrave; dessiner (CERCLE ou CARRE).
     * @param plein Valeur bool&eacute;enne indiquant si le cercle doit &ecirc;tre plein ou non.
     */
    public void dessinerForme (int x, int y, int forme, boolean plein)
    {
        ecran.dessiner (x, y, forme, plein);
    }


    /**
     * Dessine une forme &agrave; la couleur demand&eacute;e et &agrave; la position demand&eacute;e en la laissant &agrave; la couleur de base pour le fond.
     * C'est le m&ecirc;me code suivant toutes les configurations d'axes.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param forme Forme &agrave; dessiner (CERCLE ou CARRE).
     * @param plein Valeur bool&eacute;enne indiquant si le cercle doit &ecirc;tre plein ou non.
     * @param couleur Couleur du crayon ou de la forme.
     */
    public void dessinerForme (int x, int y, int forme, boolean plein, Color couleur)
    {
        ecran.dessiner (x, y, forme, plein, couleur);
    }
  

    /**
     * Dessine une forme &agrave; la couleur demand&eacute;e et &agrave; la position demand&eacute;e sur la couleur de fond demand&eacute;e.
     * C'est le m&ecirc;me code suivant toutes les configurations d'axes.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param forme Forme &agrave; dessiner (CERCLE ou CARRE).
     * @param plein Valeur bool&eacute;enne indiquant si le cercle doit &ecirc;tre plein ou non.
     * @param couleur Couleur du crayon ou de la forme.
     * @param couleurFond Couleur du fond.
     */
    public void dessinerForme (int x, int y, int forme, boolean plein, Color couleur, Color couleurFond)
    {
        ecran.dessiner (x, y, forme, plein, couleur, couleurFond);
    }


    /**
     * Affiche le portrait du pokemon &agrave; la position demand&eacute;e.
     * La couleur de base est utilis&eacute;e pour l'image.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue (la couleur de fond est transparent).
     */
    public void placerPokemon (int x, int y, int code)
    {
        ecran.dessinerPokemon (x, y, code);
    }
    

    /**
     * Affiche le pokemon &agrave; la position demand&eacute;e en l'orientant selon l'orientation demand&eacute;e.
     * La couleur de base est utilis&eacute;e pour la couleur de fond.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue.
     * @param orientation Orientation voulue (HAUT, BAS, DROITE, GAUCHE).
     */
    public void placerPokemon (int x, int y, int code, int orientation)
    {
        ecran.dessinerPokemon (x, y, code, orientation);
    }
    

    /**
     * Affiche le pokemon &agrave; la position demand&eacute;e en l'orientant selon l'orientation demand&eacute;e.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue.
     * @param orientation Orientation voulue (HAUT, BAS, DROITE, GAUCHE).
     * @param couleurFond Couleur de fond.
     */
    public void placerPokemon (int x, int y, int code, int orientation, Color couleurFond)
    {
        ecran.dessinerPokemon (x, y, code, orientation, couleurFond);
    }


    /**
     * Affiche le pokemon &agrave; la position demand&eacute;e sur la couleur de fond demand&eacute;e.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue.
     * @param couleurFond Couleur de fond.
     */
    public void placerPokemon (int x, int y, int code, Color couleurFond)
    {
        ecran.dessinerPokemon (x, y, code, couleurFond);
    }


    /**
     * Affiche l'image associ&eacute;e au code demand&eacute; &agrave; la position demand&eacute;e.
     * La couleur de base est utilis&eacute;e pour l'image.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue.
     */
    public void placerImage (int x, int y, int code)
    {
        ecran.dessinerImage (x, y, code);
    }


    /**
     * Affiche l'image associ&eacute;e au code demand&eacute; &agrave; la position demand&eacute;e en l'orientant selon l'orientation demand&eacute;e.
     * La couleur de base est utilis&eacute;e pour la couleur de fond.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue.
     * @param orientation Orientation voulue (HAUT, BAS, DROITE, GAUCHE).
     */
    public void placerImage (int x, int y, int code, int orientation)
    {
        ecran.dessinerImage (x, y, code, orientation);
    }


    /**
     * Affiche l'image associ&eacute;e au code demand&eacute; &agrave; la position demand&eacute;e en l'orientant selon l'orientation demand&eacute;e.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue.
     * @param orientation Orientation voulue (HAUT, BAS, DROITE, GAUCHE).
     * @param couleurFond Couleur de fond.
     */
    public void placerImage (int x, int y, int code, int orientation, Color couleurFond)
    {
        ecran.dessinerImage (x, y, code, orientation, couleurFond);
    }


    /**
     * Affiche l'image associ&eacute;e au code demand&eacute; &agrave; la position demand&eacute;e sur la couleur de fond demand&eacute;e.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param code Code de l'image voulue.
     * @param couleurFond Couleur de fond.
     */
    public void placerImage (int x, int y, int code, Color couleurFond)
    {
        ecran.dessinerImage (x, y, code, couleurFond);
    }


    /**
     * Permet de dessiner une lettre &agrave; la position sp&eacute;cifi&eacute;e selon l'orientation par d&eacute;faut du visionneur.
     * Si le caract&egrave;re est inadmissible alors il est remplac&eacute; par une lettre g&eacute;n&eacute;r&eacute;e au hasard.
     * Les lettres minuscules sont dessin&eacute;es en majuscules.
     * @param x Coordonn&eacute;e <i>x</i>.
     * @param y Coordonn&eacute;e <i>y</i>.
     * @param lettre lettre &agrave; dessiner.
     */
    public void placerLettre (int x, int y, char lettre)
    {
        //1) Cas où la lettre est démandée en minuscule.
        lettre = String.valueOf (lettre).toUpperCase().charAt(0);
        //2) Cas où la lettre ne fait pas partie de l'alphabet anglais
        if((lettre < 'A' || lettre > 'Z') && lettre != ' ')
            lettre = (char) (Math.random() * 26. + 65.);
        // Only 'A' to 'Z' or a space reach this call. Math.random() * 26 + 65 yields 65.0 up to
        // below 91.0, which truncates to 65 to 90, that is 'A' to 'Z'. toUpperCase can lengthen a
        // string ('ß' gives "SS"), which is why only its first char is kept.
        ecran.dessinerLettre (x, y, lettre);
    }


    /**
     * Permet de dessiner un chiffre entre 0 et 9 &agrave; la position sp&eacute;cifi&eacute;e selon l'orientation par d&eacute;faut du visionneur.
     * @param x Coordonn&eacute;e <i>x</i>.
     * @param y Coordonn&eacute;e <i>y</i>.
     * @param chiffre chiffre &agrave; dessiner (entre 0 et 9).
     */
    public void placerChiffre(int x, int y, int chiffre)
    {
        ecran.placerChiffre(x,y,chiffre);
    }


    /**
     * Permet de dessiner un chiffre entre 0 et 9 &agrave; la position sp&eacute;cifi&eacute;e selon l'orientation par d&eacute;faut du visionneur.
     * @param x Coordonn&eacute;e <i>x</i>.
     * @param y Coordonn&eacute;e <i>y</i>.
     * @param chiffre chiffre &agrave; dessiner (entre 0 et 9).
     * @param couleurFond Couleur de fond.
     */
    public void placerChiffre(int x, int y, int chiffre, Color couleurFond)
    {
        ecran.placerChiffre(x, y, chiffre, couleurFond);
    }


    /**
     * Permet de dessiner un jeton &agrave; la position sp&eacute;cifi&eacute;e en le laissant
     * &agrave; la couleur par d&eacute;faut ou en l'utilisant avec la couleur obtenue par la m&eacute;thode <code>setCouleur</code>.
     * @param x Coordonn&eacute;e <i>x</i>.
     * @param y Coordonn&eacute;e <i>y</i>.
     * @param type Type du jeton.
     */
    public void placerJeton(int x, int y, int type)
    {
        ecran.placerJeton(x,y,type);
    }


    /**
     * Permet de dessiner un jeton &agrave; la position sp&eacute;cifi&eacute;e sur un carr&eacute; de la couleur de fond demand&eacute;e.
     * @param x Coordonn&eacute;e <i>x</i>.
     * @param y Coordonn&eacute;e <i>y</i>.
     * @param type       Type du jeton.
     * @param couleurFond La couleur de fond.
     */
    public void placerJeton(int x, int y, int type, Color couleurFond)
    {
        // The square is drawn first and the token on top. Reversing the calls would cover the
        // token.
        dessinerForme(x,y,CARRE,couleurFond);
        placerJeton(x,y,type);
    }

    /**
     * Permet de dessiner une pi&egrave;ce du jeu d'&eacute;checs &agrave; la position sp&eacute;cifi&eacute;e.
     * @param x   Coordonn&eacute;e <i>x</i>.
     * @param y   Coordonn&eacute;e <i>y</i>.
     * @param type Type (ROI, REINE, TOUR, FOU, CAVALIER ou PION).
     * @param couleur Couleur NOIR ou BLANC.
     */
    public void placerPiece(int x, int y, int type, int couleur)
    {
        ecran.placerPiece(x,y,type, couleur);
    }


    /**
     * Dessine le mot entr&eacute; &agrave; partir de la position (x,y) sp&eacute;cifi&eacute;e dans l'orientation sp&eacute;cifi&eacute;e.<br>
     * Les caract&egrave;res admissibles sont les lettres de l'alphabet anglais.<br>
     * Les minuscules sont mises en majuscules et tout autre caract&egrave;re est remplac&eacute; par une espace.
     * @param x Coordonn&eacute;e x de d&eacute;part du mot.
     * @param y Coordonn&eacute;e y de d&eacute;part du mot.
     * @param mot Mot &agrave; &eacute;crire.
     * @param orientation BAS, sinon le mot est &eacute;crit vers la DROITE.
     */
    public void placerMot (int x, int y, String mot, int orientation)
    {
        // A null mot throws NullPointerException here. Characters outside A to Z, including
        // accented letters and digits, become spaces, unlike placerLettre, which picks a random
        // letter.
        mot = mot.toUpperCase();
        for (int i = 0; i < mot.length(); i++)
        {
            char c = mot.charAt (i);
            // Enlever les caracteres inadmissibles...
            c = c >= 'A' && c <= 'Z' ? c : ' ';
           
            // BAS runs down the screen, so y grows in GRAPHIQUE but shrinks in CARTESIEN, where y
            // points up. In CARTESIEN, "ABC" written down from (0,0) uses (0,0), (0,-1) and
            // (0,-2). Any other orientation writes rightward along x.
            if (orientation == BAS)
                if (mode == GRAPHIQUE)
                    ecran.dessinerLettre (x, y + i, c);
                else
                    ecran.dessinerLettre (x, y - i, c);
            else
                ecran.dessinerLettre (x + i, y, c);
        }
    }


    /**
     * Dessine la valeur absolue d'un nombre &agrave; partir de la position (x,y) sp&eacute;cifi&eacute;e.<br>
     * Les caract&egrave;res admissibles sont les chiffres en base 10.
     * @param x Coordonn&eacute;e x de d&eacute;part du mot.
     * @param y Coordonn&eacute;e y de d&eacute;part du mot.
     * @param nombre Nombre &agrave; &eacute;crire.
     * @param orientation BAS, sinon le nombre est &eacute;crit vers la DROITE.
     */
    public void placerNombre (int x, int y, int nombre, int orientation)
    {
        // Negation gives the absolute value, except for Integer.MIN_VALUE. It has no positive int
        // counterpart and stays negative, so its string starts with '-'.
        if(nombre < 0) nombre *=-1;
        String mot = String.valueOf(nombre);
        for (int i = 0; i < mot.length(); i++)
        {
            char c = mot.charAt (i);
            // c - 48 turns a digit character into its value: '7' (55) gives 7. The direction rules
            // are the same as in placerMot.
            if (orientation == BAS)
                if (mode == GRAPHIQUE)
                    ecran.placerChiffre (x, y + i, c-48);
                else
                    ecran.placerChiffre (x, y - i, c-48);
            else
                ecran.placerChiffre (x + i, y, c-48);
        }
    }


    /**
     * Dessine la valeur absolue d'un nombre &agrave; partir de la position (x,y) sp&eacute;cifi&eacute;e.<br>
     * Les caract&egrave;res admissibles sont les chiffres en base 10.<br>
     * Si la couleur de fond est <i>null</i> alors une couleur est g&eacute;n&eacute;r&eacute;e al&eacute;atoirement.
     * @param x Coordonn&eacute;e x de d&eacute;part du mot.
     * @param y Coordonn&eacute;e y de d&eacute;part du mot.
     * @param nombre Nombre &agrave; &eacute;crire.
     * @param orientation BAS, sinon le nombre est &eacute;crit vers la DROITE.
     * @param couleurFond La couleur de fond.
     */
    public void placerNombre (int x, int y, int nombre, int orientation, Color couleurFond)
    {
        // Color(int) reads 0xRRGGBB and sets alpha to 255, so the random colour is opaque. It is
        // drawn once and shared by all digits of the number.
        if(couleurFond == null) couleurFond = new Color ((int)(Math.random() * 0x1000000));
        if(nombre < 0) nombre*=-1;
        String mot = String.valueOf(nombre);
        for (int i = 0; i < mot.length(); i++)
        {
            char c = mot.charAt (i);
            if (orientation == BAS)
                if (mode == GRAPHIQUE)
                    ecran.placerChiffre (x, y + i, c-48, couleurFond);
                else
                    ecran.placerChiffre (x, y - i, c-48, couleurFond);
            else
                ecran.placerChiffre (x + i, y, c-48, couleurFond);
        }
    }


    /**
     * Efface la case r&eacute;sultant des arguments x et y.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     */
    public void effacer (int x, int y)
    {
        ecran.effacer (x, y);
    }

    /**
     * Efface la case r&eacute;sultant des arguments x et y en la recouvrant par une couleur de fond sp&eacute;cifi&eacute;e.
     * @param x Coordonn&eacute;e x.
     * @param y Coordonn&eacute;e y.
     * @param couleurFond Couleur de fond.
     */
    public void effacer (int x, int y, Color couleurFond)
    {
        ecran.effacer (x, y, couleurFond);
    }


    /**
     * Permet de changer de couleur par d&eacute;faut sur demande.<br>
     * Si la couleur est <i>null</i> alors une couleur est g&eacute;n&eacute;r&eacute;e al&eacute;atoirement.
     * @param couleur Nouvelle couleur de base pour dessiner les prochaines formes.
     */
    public void setCouleur (Color couleur)
    {
        // A null colour never reaches ecran. A random opaque colour is used instead, as in
        // placerNombre.
        if(couleur != null)
            ecran.setCouleur (couleur);
        else
            ecran.setCouleur (new Color((int) (Math.random() * 0x1000000)));
    }


    /**
     * Efface tout ce qui se trouve dans le tableau des couleurs (la grille) remettant donc tout &eacute;cran visionneur dans son &eacute;tat initial.
     */
    public void effacer ()
    {
        ecran.effacer();
    }


    /**
     * Efface le contenu de la console du programme.
     */
    public void effacerConsole()
    {
        // Replaces all console text. The image viewer calls this before each new code.
        jta.setText("");
    }


    /**
     * Arr&ecirc;te le fil d'ex&eacute;cution du programme sur une dur&eacute;e ms.
     * @param ms Nombres de millisecondes durant lesquelles on ne veut pas que le programme s'ex&eacute;cute. 
     */
    public void dormir(int ms)
    {
        try
        {
            // An interruption ends the sleep early, and the caught exception leaves the thread's
            // interrupted status cleared. The caller continues as if the time had passed.
            Thread.sleep(ms);
        }
        catch(InterruptedException ie)
        {
            System.err.println("Sommeil interrompu durant : Console.sleep...");
        }
    }
    

    /**
     * Retourne une valeur de type String indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @return String
     * @see "lireDirection()"
    * */
    public String lireString()
    {
        return lireString ("Veuillez entrer une chaîne de caractères :");
    }


    /**
     * Retourne une valeur de type String indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return String
     */
    public String lireString(String message)
    {
        // The type code pairs with the getter called at the end: JInputDialog.STRING with
        // getString, up to JInputDialog.DOUBLE with getDouble. The result is read right after
        // setVisible(true), which relies on the modal flag (true) blocking until the dialog
        // closes.
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.STRING, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getString();
    }


    /**
     * Retourne une valeur de type String indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return String
     */
    public String lireString (String message, String valeurInitiale)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.STRING, message, valeurInitiale);
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getString();
    }


    /**
     * Retourne une valeur de type char indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return char
     */
    public char lireChar()
    {
        return lireChar ("Veuillez entrer une donnée de type char :");
    }


    /**
     * Retourne une valeur de type char indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return char
     */
    public char lireChar (String message)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.CHAR, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getChar();
    }


    /**
     * Retourne une valeur de type char indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return char
     */
    public char lireChar (String message, char valeurInitiale)
    {
        // The initial char is passed as a one-character string.
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.CHAR, message, String.valueOf(valeurInitiale));
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getChar();
    }


    /**
     * Retourne une valeur de type byte indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return byte
     */
    public byte lireByte()
    {
        return lireByte ("Veuillez entrer une donnée de type byte :");
    }


    /**
     * Retourne une valeur de type byte indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return byte
     */
    public byte lireByte(String message)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.BYTE, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getByte();
    }


    /**
     * Retourne une valeur de type byte indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return byte
     */
    public byte lireByte (String message, byte valeurInitiale)
    {
        // The initial value is passed as decimal text. For example, (byte) -5 becomes "-5".
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.BYTE, message, String.valueOf(valeurInitiale));
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getByte();
    }


    /**
     * Retourne une valeur de type short indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return short
     */
    public short lireShort()
    {
        return lireShort ("Veuillez entrer une donnée de type short :");
    }


    /**
     * Retourne une valeur de type short indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return short
     */
    public short lireShort (String message)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.SHORT, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getShort();
    }


    /**
     * Retourne une valeur de type short indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return short
     */
    public short lireShort (String message, short valeurInitiale)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.SHORT, message, String.valueOf(valeurInitiale));
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getShort();
    }


    /**
     * Retourne une valeur de type int indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return int
     */
    public int lireInt()
    {
        return lireInt ("Veuillez entrer une donnée de type int :");
    }


    /**
     * Retourne une valeur de type int indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return int
     */
    public int lireInt (String message)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.INT, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getInt();
    }


    /**
     * Retourne une valeur de type int indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return int
     */
    public int lireInt (String message, int valeurInitiale)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.INT, message, String.valueOf(valeurInitiale));
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getInt();
    }


    /**
     * Retourne une valeur de type long indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return long
     */
    public long lireLong()
    {
        return lireLong ("Veuillez entrer une donnée de type long :");
    }


    /**
     * Retourne une valeur de type long indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return long
     */
    public long lireLong (String message)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.LONG, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getLong();
    }


    /**
     * Retourne une valeur de type long indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return long
     */
    public long lireLong (String message, long valeurInitiale)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.LONG, message, String.valueOf(valeurInitiale));
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getLong();
    }


    /**
     * Retourne une valeur de type float indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return float
     */
    public float lireFloat()
    {
        return lireFloat ("Veuillez entrer une donnée de type float :");
    }


    /**
     * Retourne une valeur de type float indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return float
     */
    public float lireFloat (String message)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.FLOAT, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getFloat();
    }


    /**
     * Retourne une valeur de type float indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return float
     */
    public float lireFloat (String message, float valeurInitiale)
    {
        // Float.toString gives the initial text. For example, 0.1f becomes "0.1" and 1e10f becomes
        // "1.0E10".
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.FLOAT, message, String.valueOf(valeurInitiale));
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getFloat();
    }


    /**
     * Retourne une valeur de type double indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return double
     */
    public double lireDouble()
    {
        return lireDouble ("Veuillez entrer une donnée de type double :");
    }


    /**
     * Retourne une valeur de type double indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return double
     */
    public double lireDouble (String message)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.DOUBLE, message, "");
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getDouble();
    }


    /**
     * Retourne une valeur de type double indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param valeurInitiale
     * @return double
     */
    public double lireDouble (String message, double valeurInitiale)
    {
        JInputDialog jid = new JInputDialog (this, true, JInputDialog.DOUBLE, message, String.valueOf(valeurInitiale));
        jid.setSize (jpnlInterrogation.getSize());
        jid.setLocationRelativeTo (jpnlInterrogation);
        jid.setVisible (true);
        return jid.getDouble();
    }


    /**
     * Retourne une direction HAUT, BAS, DROITE ou GAUCHE donn&eacute;e par
     * l'usager.<br>
     * Attention, la valeur -1 est retourn&eacute;e si une autre touche que les
     * fl&egrave;ches est utilis&eacute;e sans bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @param avecBoiteDeDialogue Faux si on ne veut pas avoir de boite de dialogue.
     * @return int
     */
    public int lireDirection(boolean avecBoiteDeDialogue)
    {
        // With a dialog, JFlecheur supplies the answer and the key listener is not involved.
        // modeClavier is still left at 1.
        modeClavier = 1;
        if(avecBoiteDeDialogue)
        {
            JFlecheur jfl = new JFlecheur(this, true);
            jfl.setSize(jpnlInterrogation.getSize());
            jfl.setLocationRelativeTo(jpnlInterrogation);
            jfl.setVisible(true);
            return jfl.getDirection();
        }
        else
            return lireDirection();
    }


    /**
     * Retourne une direction HAUT, BAS, DROITE ou GAUCHE donn&eacute;e par
     * l'usager.<br>
     * Attention, la valeur -1 est retourn&eacute;e si une autre touche que les
     * fl&egrave;ches est utilis&eacute;e.
     * @see "lireDirection(boolean avecBoiteDeDialogue)"
     * @return int
     */
    public int lireDirection()
    {
        // Mode 1 makes the key listener translate arrow keys into HAUT, DROITE, BAS or GAUCHE. The
        // mode stays 1 after return, so mouse presses are ignored until lireCoordonnees or
        // lireTouche sets another mode.
        modeClavier = 1;
        clignote = true;
        // Key events reach the listener only while ecran holds the focus.
        ecran.requestFocusInWindow();
        // Waits in 100 ms steps on the calling thread until a listener sets clignote to false.
        // Listeners run on the Swing event thread, so this must be called from another thread or
        // nothing can end the wait.
        do
            dormir(100);
        while(clignote);
        return direction;
    }


    /**
     * Retourne une valeur repr&eacute;sentant la touche pr&eacute;ssée sur le clavier peu importe sa vraie direction.
     * @return int
     */
    public int lireTouche()
    {
        // A null message makes run() show the question icon at the bottom instead of text.
        message = null;
        modeClavier = 2;
        clignote = true;
        ecran.requestFocusInWindow();
        do
            dormir(100);
        while(clignote);
        // The result is a KeyEvent key code such as KeyEvent.VK_UP, not HAUT to GAUCHE, because
        // the listener stores the raw code in mode 2.
        return direction;
    }


    /**
     * Retourne une valeur repr&eacute;sentant la touche pr&eacute;ssée sur le clavier peu importe sa vraie direction.
     * @param message Message affich&eacute; pendant l'attente.
     * @return int
     */
    public int lireTouche (String message)
    {
        // The message replaces the question icon in the bottom label while waiting. It is
        // cleared on return, so a later wait does not show it again.
        this.message = message;
        modeClavier = 2;
        clignote = true;
        ecran.requestFocusInWindow();
        do
            dormir(100);
        while(clignote);
        this.message = null;
        return direction;
    }


    /**
     * Retourne une valeur de type boolean indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @see "lireDirection()"
     * @return boolean
     */
    public boolean lireBoolean()
    {
        return lireBoolean ("Veullez choisir une valeur booléenne : ");
    }


    /**
     * Retourne les coordonn&eacute;es de la case cliqu&eacute;e par l'usager
     * sur la grille.
     * @return int[]
     */
    public int[] lireCoordonnees()
    {
        return lireCoordonnees ("Cliquez sur la grille");
    }


    /**
     * Retourne un texte entr&eacute; par l'usager dans une bo&icirc;te de dialogue.
     * @param titre Titre de la bo&icirc;te de dialogue.
     * @return String
     */
    public String lireTexte (String titre)
    {
        JDialogTexte jdt = new JDialogTexte (this, titre, true);
        return jdt.getTexte();
    }


    /**
     * Retourne un tableau 2 int contenant les coordonnées de la grille du
     * visionneur en position [0] et en position [1] pour l'axe y.
     * @param message
     * @return int[]
     */
    public int[] lireCoordonnees (String message)
    {
        // clignote is set before the wait so the blinking thread shows the message and the mouse
        // listener can release it. point then holds the pixel of the press that cleared the flag.
        clignote = true;
        this.message = message;
        // Mode 0 is what makes the mouse listener record the click. Keys are ignored meanwhile.
        modeClavier = 0;
        do
            dormir (100);
        while(clignote);
        // Clearing the message keeps run() from showing it again at the next request.
        this.message = null;
        // Pixel to cell conversion. With taille 30, 21 columns and 21 rows, a click at (95, 40)
        // gives {3, 1} in GRAPHIQUE and {3 - 10, 10 - 1} = {-7, 9} in CARTESIEN. The middle cell
        // (pixels 300 to 329) gives {0, 0}, and y grows upward in CARTESIEN.
        return mode == GRAPHIQUE ? new int[] {point.x / taille, point.y / taille} :
                                   new int[] { point.x / taille - nbColonnes / 2, nbRangees / 2 - point.y / taille };
    }


    /**
     * Background loop started by the constructor. While clignote is true it blinks the cues around
     * the screen, 250 ms shown then 250 ms cleared, so one blink cycle lasts 500 ms. When nothing
     * is awaited it only sleeps 100 ms per turn. It keeps running as long as fil is non-null and the
     * frame is not disposed.
     */
    @Override
    public void run()
    {
        do
        {
            if(clignote)
            {
                // jlblDir[BAS] is the same label as jlblMessage, so a pending message
                // replaces the bottom arrow. With modeClavier 0 only that message appears. With 2
                // the bottom label gets the question icon. With 1 every label gets its arrow icon,
                // fl0 to fl3.
                for(int i = 0; i < 4; i++)
                    if(i == BAS && message != null)
                    {
                        jlblDir[i].setIcon(null);
                        jlblDir[i].setText(message);
                    }
                    else
                        if(modeClavier != 0)
                            if(modeClavier == 2 && i == BAS)
                                jlblDir[i].setIcon(iconeQuestion);
                            else
                                if(modeClavier == 1)
                                    jlblDir[i].setIcon(icon[i]);
                try
                {
                    Thread.sleep(250);
                }
                catch (InterruptedException ex)
                {

                }
                // This clearing runs even when clignote turned false during the first sleep, so
                // the cues never stay lit after an answer.
                for(int i = 0; i < 4; i++)
                {
                    jlblDir[i].setIcon(null);
                    jlblDir[i].setText(null);
                }
                try
                {
                    Thread.sleep(250);
                }
                catch (InterruptedException ex)
                {

                }
            }
            else
                try
                {
                    // Idle polling interval, so a new request starts blinking within about 100 ms.
                    Thread.sleep(100);
                }
                catch (InterruptedException ex)
                {
                    
                }
        }
        while(fil != null && isDisplayable());
    }


    /**
     * Retourne une valeur de type boolean indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @return boolean
     */
    public boolean lireBoolean (String message)
    {
        // The default button texts are "vrai" for true and "faux" for false.
        JBooleanDialog jbd = new JBooleanDialog (this, true, message, "vrai", "faux");
        jbd.setSize (jpnlInterrogation.getSize());
        jbd.setLocationRelativeTo (jpnlInterrogation);
        jbd.setVisible (true);
        return jbd.getVerdict();
    }


    /**
     * Retourne une valeur de type boolean indiqu&eacute;e par l'usager
     * par le biais d'une bo&icirc;te de dialogue.
     * @param message
     * @param ch1 Texte associé à la valeur true
     * @param ch2 Texte associé à la valeur false
     * @return boolean
     */
    public boolean lireBoolean (String message, String ch1, String ch2)
    {
        // ch1 labels the choice that returns true, and ch2 the one that returns false.
        JBooleanDialog jbd = new JBooleanDialog (this, true, message, ch1, ch2);
        jbd.setSize (jpnlInterrogation.getSize());
        jbd.setLocationRelativeTo (jpnlInterrogation);
        jbd.setVisible (true);
        return jbd.getVerdict();
    }


    /**
     * Affiche dans la console un texte format&eacute; comme avec <code>String.format</code>.
     * @param chaineDeFormatage Cha&icirc;ne de formatage.
     * @param args Arguments de la cha&icirc;ne de formatage.
     */
    public void afficherf(String chaineDeFormatage, Object...args)
    {
        // An invalid format throws IllegalFormatException before anything is appended.
        jta.append (String.format (chaineDeFormatage, args));
        // Moving the caret to the end makes the scroll pane follow the newest text.
        jta.setCaretPosition (jta.getText().length());
    }
    
    
    /**
     * Affiche une cha&icirc;ne dans la console en l'ajoutant &agrave; la suite du texte.
     * @param chaine Cha&icirc;ne &agrave; afficher.
     */
    public void afficher(String chaine)
    {
        jta.append (chaine);
        jta.setCaretPosition (jta.getText().length());
    }
    
    
    /**
     * Affiche une cha&icirc;ne dans la console suivie d'une fin de ligne.
     * @param chaine Cha&icirc;ne &agrave; afficher.
     */
    public void afficherln(String chaine)
    {
        // Appends "\n" only, not the platform line separator.
        afficher (chaine+"\n");
    }


    /**
     * Affiche une donn&eacute;e de type byte dans la console.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(byte donnee)
    {
        afficher (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type byte dans la console suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(byte donnee)
    {
        afficherln (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type short dans la console.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(short donnee)
    {
        afficher (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type short dans la console suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(short donnee)
    {
        afficherln (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type int dans la console.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(int donnee)
    {
        afficher (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type int dans la console suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(int donnee)
    {
        afficherln (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type long dans la console.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(long donnee)
    {
        afficher (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type long dans la console suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(long donnee)
    {
        afficherln (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type float dans la console.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(float donnee)
    {
        // Float.toString rules apply: 1.0f prints "1.0" and 1e10f prints "1.0E10".
        afficher (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type float dans la console suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(float donnee)
    {
        afficherln (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type double dans la console.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(double donnee)
    {
        afficher (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type double dans la console suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(double donnee)
    {
        afficherln (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type boolean dans la console sous la forme vrai ou faux.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(boolean donnee)
    {
        // Booleans print in French as "vrai" or "faux", not as Java's true or false.
        afficher (donnee ? "vrai" : "faux");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type boolean dans la console sous la forme vrai ou faux suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(boolean donnee)
    {
        afficherln (donnee ? "vrai" : "faux");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type char dans la console.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficher(char donnee)
    {
        afficher (donnee+"");
    }
    
    
    /**
     * Affiche une donn&eacute;e de type char dans la console suivie d'une fin de ligne.
     * @param donnee Donn&eacute;e &agrave; afficher.
     */
    public void afficherln(char donnee)
    {
        afficherln (donnee+"");
    }


    /**
     * Affiche le contenu d'un objet quelconque en l'ajoutant &agrave; la suite
     * du texte de la console.<br>
     * Attention, la console affiche l'adresse en m&eacute;moire si elle
     * est utilis&eacute;e avec un type objet ne red&eacute;finissant pas la m&eacute;thode
     * <code>toString</code>.<br>
     * @param objet     
     */
    public void afficher (Object objet)
    {
        // A null objet throws NullPointerException here, whereas string concatenation would print
        // "null".
        afficher (objet.toString());
    }


    /**
     * Affiche le contenu d'un objet quelconque suivi d'une fin de ligne.<br>
     * Attention, la console affiche l'adresse en m&eacute;moire si elle
     * est utilis&eacute;e avec un type objet ne red&eacute;finissant pas la m&eacute;thode
     * <code>toString</code>.<br>
     * @param objet     
     */
    public void afficherln (Object objet)
    {
        afficherln (objet.toString());
    }


    //MISE EN FORME DE LA CONSOLE
    /**
     * Permet de changer la couleur de fond de la console.
     * @param couleur La nouvelle couleur de fond.
     */
    public void setCouleurFondConsole(Color couleur)
    {
        jta.setBackground (couleur);
    }


    /**
     * Permet de changer la police de caract&egrave;res par d&eacute;faut du visionneur.
     * @param police Nouvelle police de caract&egrave;res pour le texte de la console.
     */
    public void setPoliceConsole(Font police)
    {
        jta.setFont (police);
    }


    /**
     * Permet de changer la taille de la police actuelle du texte de la console.
     * @param taille Nouvelle taille du texte de la console.
     */
    public void setTaillePoliceConsole(int taille)
    {
        // Sizes of 1 and below are ignored. The cast to float matters: deriveFont(float) changes
        // only the size, while deriveFont(int) would change the style instead.
        if(taille > 1)
            jta.setFont(jta.getFont().deriveFont((float)taille));
    }


    /**
     * Permet de changer la couleur du texte de la console.
     * @param couleur La nouvelle couleur du texte de la console.
     */
    public void setCouleurPoliceConsole(Color couleur)
    {
        jta.setForeground (couleur);
    }


}
