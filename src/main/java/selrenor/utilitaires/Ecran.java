package selrenor.utilitaires;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A panel that draws into an off-screen image and copies it to the screen after each drawing call.
 * Positions are cell indices of largeur pixels, read in Cartesian or graphic coordinates depending
 * on mode.
 */
class Ecran extends JPanel
{
    /** Le tampon graphique sur lequel s'opère le dessin. */
    private Image tampon = null;
    
    /** Le graphics du tampon.*/
    private Graphics2D gTampon = null;
    
    /** Si vrai, l'écran dessiné est constitué de cases dont la taille est donnée par {@code largeur}. */
    private boolean avecGrille = false;
    
    /** La couleur d'encre. */
    private Color couleur = Color.black;
    
    /** Le mode de définition des cases (0:cartésien, 1:graphique). */
    private int mode = CARTESIEN;
    
    /** La taille des cases. */
    private int largeur = 30;
    
    /** Les images des pokémons, redimensionnées à la taille des cases. */
    private Image[] imgpok = new Image[494];
    
    /** Les images à afficher.*/
    private Image[] image = null;
    
    /** Les images à afficher en mode étendu.*/
    private Image[] imageEE = new Image[0];
    
    /** Les images des lettres.*/
    private Image[] lettre;
    
    /** Les images des chiffres.*/
    private Image[] chiffre;
    
    /** Les images pour les échecs.*/
    private Image[][] echec;
    
    /**
     * Pale grey with alpha 100 out of 255, so cell borders drawn with it blend with what is
     * underneath. facteur divides largeur to give the corner arc of rounded squares: 30/2 = 15.
     */
    private Color couleurPale = new Color(230,230,230,100);
    private int facteur = 2;
    
    /** Angles de 0 à 2PI réguliers.*/
    public static double[] theta = {0, Math.PI/2, Math.PI, 3*Math.PI/2};
    
    /** Cartésien */
    public static final int CARTESIEN = 0;
    /** Graphique */
    public static final int GRAPHIQUE = 1;
    
    /** Cercle */
    public static final int CERCLE = 0;
    /** Carré */
    public static final int CARRE = 1;
    /** Carré aux bords arrondis */
    public static final int CARRE_ARRONDI = 2;
    
    /** Le nombre d'images de la bd. */
    public static final int NB_IMAGES = 100;
    
    /** Les différentes images.*/
    public static Image[][] img = null;
    /** Les différentes lettres.*/
    public static Image[][] ltr = new Image[3][27];
    /** Les différents chiffres.*/
    public static Image[][] chi = new Image[3][10];
    /** Les différentes pieces d'échec.*/
    public static Image[][][] ech = new Image[3][2][6];
    /**
     * Cuts each sprite sheet into square cells once per class load. Index j stands for a cell size
     * of 15*(j+1) pixels, so 15, 30 or 45. ImageIcon waits for the sheets to finish loading, which
     * is why drawImage can copy them straight away with a null observer.
     */
    static
    {
	    img = new Image[3][NB_IMAGES];
        Image[] images = new Image[3], lettres = new Image[3], chiffres = new Image[3], echecs = new Image[3];
        
        images[0] = new ImageIcon(Ecran.class.getResource("images/images_15.png")).getImage();
        images[1] = new ImageIcon(Ecran.class.getResource("images/images_30.png")).getImage();
        images[2] = new ImageIcon(Ecran.class.getResource("images/images_45.png")).getImage();
        lettres[0] = new ImageIcon(Ecran.class.getResource("images/lettres_15.png")).getImage();
        lettres[1] = new ImageIcon(Ecran.class.getResource("images/lettres_30.png")).getImage();
        lettres[2] = new ImageIcon(Ecran.class.getResource("images/lettres_45.png")).getImage();
        chiffres[0] = new ImageIcon(Ecran.class.getResource("images/chiffres_15.png")).getImage();
        chiffres[1] = new ImageIcon(Ecran.class.getResource("images/chiffres_30.png")).getImage();
        chiffres[2] = new ImageIcon(Ecran.class.getResource("images/chiffres_45.png")).getImage();
        echecs[0] = new ImageIcon(Ecran.class.getResource("images/echecs_15.png")).getImage();
        echecs[1] = new ImageIcon(Ecran.class.getResource("images/echecs_30.png")).getImage();
        echecs[2] = new ImageIcon(Ecran.class.getResource("images/echecs_45.png")).getImage();
        BufferedImage bi = null;
        Graphics g = null;
       
        for(int j=0; j<3; j++)
        {
        	for(int i=0; i<NB_IMAGES; i++)
            {
                bi = new BufferedImage(15*(j+1),15*(j+1),BufferedImage.TYPE_INT_ARGB); 
                g = bi.createGraphics();
                // The image sheet has 10 cells per row. Cell i is copied by shifting the sheet
                // left by its column (i%10) and up by its row (i/10). For i=23 at size 30 the
                // offset is (-90,-60).
                g.drawImage(images[j], -15*(j+1)*(i%10), -15*(j+1)*(i/10), null);
                img[j][i] = bi;
                
            }
        }
        for(int j=0; j<3; j++)
        {
        	for(int i=0; i<27; i++)
            {
                bi = new BufferedImage(15*(j+1),15*(j+1),BufferedImage.TYPE_INT_ARGB); 
                g = bi.createGraphics();
                // The letter sheet has 9 cells per row over 3 rows, 27 cells in all. Cell 26 is
                // the one used for any character that is not A to Z.
                g.drawImage(lettres[j], -15*(j+1)*(i%9), -15*(j+1)*(i/9), null);
                ltr[j][i] = bi;
            }
        }
        for(int j=0; j<3; j++)
        {
        	for(int i=0; i<10; i++)
            {
                bi = new BufferedImage(15*(j+1),15*(j+1),BufferedImage.TYPE_INT_ARGB); 
                g = bi.createGraphics();
                // The digit sheet is a single row, so only the x offset changes.
                g.drawImage(chiffres[j], -15*(j+1)*i, 0, null);
                chi[j][i] = bi;
            }
        }
        for(int k=0; k<3; k++)
        {
        	for(int i=0; i<2; i++)
            {
            	for(int j=0; j<6; j++)
            	{
            		bi = new BufferedImage(15*(k+1),15*(k+1),BufferedImage.TYPE_INT_ARGB); 
                    g = bi.createGraphics();
                    // In the chess sheet the row i is the colour and the column j is the piece
                    // type. ech[k][colour][type] matches the order echec[couleur][type] uses in
                    // placerPiece.
                    g.drawImage(echecs[k], -15*(k+1)*j, -15*(k+1)*i, null);
                    ech[k][i][j] = bi;
            	}
            }
        }
    }
    
    
    /** Construit un panneau.
     *
     *  @param grille     Si vrai, l'écran dessiné est constitué de cases dont la taille est donnée par {@code tailleCase}.
     *  @param mode       Le mode de définition des cases (0:cartésien, 1:graphique).
     *  @param tailleCase Si {@code grille} est vrai, la taille des cases.
     */
    public Ecran(boolean grille, int mode, int tailleCase)
    {
        super();
        
        this.avecGrille = grille;
        this.mode = mode;
        this.largeur = tailleCase;
        // The sprite set is picked as tailleCase/15-1, so tailleCase must lie between 15 and 59.
        // Sizes 15 to 29 use the 15-pixel sprites, 30 to 44 the 30-pixel ones and 45 to 59 the
        // 45-pixel ones. Below 15 the index is -1 and from 60 it is 3, both outside the three
        // rows. A case of 40 gets 30-pixel sprites drawn in its top-left corner. These are the
        // shared static rows, not copies.
        image = img[tailleCase/15-1];
        lettre = ltr[tailleCase/15-1];
        chiffre = chi[tailleCase/15-1];
        echec = ech[tailleCase/15-1];
        
        // Every instance reloads the pokémon sheet and rescales all 494 cells to its own case
        // size. The result is kept per instance rather than shared.
        Image imgpokGlob = new ImageIcon(Ecran.class.getResource("images/pokemons.png")).getImage();
        BufferedImage cellule = null;
        Graphics2D gCellule = null, g = null;
        for(int i=0; i<imgpok.length; i++)
        {
        	// Cropping the cell into its own 80x80 buffer before scaling keeps bilinear sampling
        	// from pulling in pixels of neighbouring cells.
        	cellule = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
        	gCellule = cellule.createGraphics();
        	// Pokémon cells are 80x80 with 25 per row. Cell 30 sits at column 5, row 1, so the
        	// offset is (-400,-80).
        	gCellule.drawImage(imgpokGlob, -80*(i%25), -80*(i/25), null);
        	imgpok[i] = new BufferedImage(tailleCase, tailleCase, BufferedImage.TYPE_INT_ARGB);
        	g =(Graphics2D) imgpok[i].getGraphics();
        	g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        	g.drawImage(cellule, 0,0, tailleCase, tailleCase, null);
        }
        // Swapping the first and last entries puts the last sheet cell at index 0 and the first
        // sheet cell at index 493. The random fallback in dessinerPokemon only yields 1 to 493, so
        // it never picks index 0.
        Image imgTemp = imgpok[0];
        imgpok[0] = imgpok[imgpok.length-1];
        imgpok[imgpok.length-1] = imgTemp;
    }
    
    @Override
    public void paintComponent(Graphics g)
    {
        // Only the buffer is copied and super.paintComponent is not called. All content lives in
        // the buffer, which covers the whole panel.
        g.drawImage(tampon, 0, 0, null);
    }
    
    
    /** Gère l'affichage du contenu de l'écran.*/
    @Override
    public void doLayout()
    {
        super.doLayout();
        // The buffer is created only at the first layout, with the panel size at that moment.
        // Later resizes keep the old buffer and grid. createImage gives null while the panel is
        // not displayable, so every drawing method depends on a layout having happened on a shown
        // panel.
        if(tampon == null)
        {
            tampon = createImage(getWidth(), getHeight());
            
            gTampon = (Graphics2D) tampon.getGraphics();
            gTampon.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                         RenderingHints.VALUE_ANTIALIAS_ON);
            gTampon.setColor(Color.WHITE);
            gTampon.fillRect(0, 0, getWidth(), getHeight());
            
            if(avecGrille)
            {
                Color couleurPale = new Color(230,230,230);
                gTampon.setColor(couleurPale);
                // Each step draws both the first and last pixel line of a cell, giving every cell
                // its own 1-pixel border. With largeur 30, the vertical lines fall at 0, 29, 30,
                // 59 and so on. The horizontal lines run down to the height in a loop of their own.
                for(int i=0; i<getWidth(); i+=largeur)
                {
                    gTampon.drawLine(i, 0, i, getHeight());
                    gTampon.drawLine(i+largeur-1, 0, i+largeur-1, getHeight());
                }
                for(int i=0; i<getHeight(); i+=largeur)
                {
                    gTampon.drawLine(0, i, getWidth(), i);
                    gTampon.drawLine(0, i+largeur-1, getWidth(), i+largeur-1);
                }
            }
        }
    }
    
    /** Efface l'écran.*/
    public void effacer()
    {
        // effacer draws only one line per cell boundary, in the translucent couleurPale, over the
        // white fill.
        gTampon.setColor(Color.WHITE);
        gTampon.fillRect(0, 0, getWidth(), getHeight());
        
        if(avecGrille)
        {
            gTampon.setColor(couleurPale);
            for(int i=0; i<getWidth(); i+=largeur)
            {
                gTampon.drawLine(i, 0, i, getHeight());
            }
            for(int i=0; i<getHeight(); i+=largeur)
            {
                gTampon.drawLine(0, i, getWidth(), i);
            }
        }
        repaint();
    }
    
    /** Dessine comme forme par défaut soit {@code CERCLE} soit {@code CARRE} soit {@code CARRE_ARRONDI}, de façon
     *  pleine ou non, d'une couleur aléatoire (ou de la couleur d'encre par défaut). Voir aussi {@link setCouleur}.
     *
     *  @param x L'abscisse du point à dessiner.
     *  @param y L'ordonnée du point à dessiner.
     */
    public void dessiner(int x, int y, int forme)
    {
        dessiner(x, y, forme, true);
    }
    
    /** Dessine comme forme par défaut soit {@code CERCLE} soit {@code CARRE} soit {@code CARRE_ARRONDI}, de façon
     *  pleine ou non, d'une couleur aléatoire (ou de la couleur d'encre par défaut). Voir aussi {@link setCouleur}.
     *
     *  @param x       L'abscisse du point à dessiner.
     *  @param y       L'ordonnée du point à dessiner.
     *  @param couleur La couleur d'encre.
     */
    public void dessiner(int x, int y, int forme, Color couleur)
    {
        dessiner(x, y, forme, true, couleur);
    }
    
    /** Dessine comme forme par défaut soit {@code CERCLE} soit {@code CARRE} soit {@code CARRE_ARRONDI}, de façon
     *  pleine ou non, d'une couleur aléatoire (ou de la couleur d'encre par défaut). Voir aussi {@link setCouleur}.
     *
     *  @param x           L'abscisse de la case à dessiner.
     *  @param y           L'ordonnée de la case à dessiner.
     *  @param forme       La forme à dessiner (0:cercle, 1:carré, 2:carré aux bords arrondis, autre:aléatoire).
     *  @param plein       Si vrai, la forme est remplie.
     *  @param couleurTemp La couleur d'encre.
     */
    public void dessiner(int x, int y, int forme, boolean plein, Color couleurTemp)
    {
        if(couleurTemp==null)
            couleurTemp = new Color((int) (16777216*Math.random()));
        if(forme!=CARRE && forme!=CERCLE && forme!=CARRE_ARRONDI)
        {
            // Any code other than CERCLE, CARRE or CARRE_ARRONDI becomes one of the three at
            // random.
            forme = (int) (3*Math.random());
        }
        
        gTampon.setColor(couleurTemp);
        
        if(mode == CARTESIEN)
        {
            // Cartesian mode puts (0,0) in the middle cell, with y growing upward. For a 600x450
            // panel with largeur 30 there are 20 columns and 15 rows. (0,0) maps to cell (10,7) at
            // pixel (300,210), and (0,1) maps to row 6, one cell higher. Integer division drops
            // any partial cell at the edge.
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            if(plein)
            {
                if(forme == CERCLE)
                    gTampon.fillOval(xx*largeur, yy*largeur, largeur, largeur);
                else if(forme == CARRE)
                    gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
                else if(forme == CARRE_ARRONDI)
                    gTampon.fillRoundRect(xx*largeur, yy*largeur, largeur, largeur, largeur/facteur, largeur/facteur);
            }
            else
            {
                if(forme == CERCLE)
                    gTampon.drawOval(xx*largeur, yy*largeur, largeur-1, largeur-1);
                else if(forme == CARRE)
                    gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
                else if(forme == CARRE_ARRONDI)
                    gTampon.drawRoundRect(xx*largeur, yy*largeur, largeur-1, largeur-1,largeur/facteur, largeur/facteur);
            }
            
            // The pale border is drawn after the shape because a full-cell fill covers the grid
            // line.
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            
            if(plein)
            {
                if(forme == CERCLE)
                    gTampon.fillOval(x*largeur, y*largeur, largeur, largeur);
                else if(forme == CARRE)
                    gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
                else if(forme == CARRE_ARRONDI)
                    gTampon.fillRoundRect(x*largeur, y*largeur, largeur, largeur,largeur/facteur, largeur/facteur);
            }
            else
            {
                if(forme == CERCLE)
                    gTampon.drawOval(x*largeur, y*largeur, largeur-1, largeur-1);
                else if(forme == CARRE)
                    gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
                else if(forme == CARRE_ARRONDI)
                    gTampon.drawRoundRect(x*largeur, y*largeur, largeur-1, largeur-1,largeur/facteur, largeur/facteur);
            }
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        // Drawing methods copy the buffer to the screen at once through getGraphics() instead of
        // waiting for repaint(). A later Swing repaint restores the same image from
        // paintComponent.
        getGraphics().drawImage(tampon, 0, 0, this);
        // couleurTemp replaced the ink colour on gTampon, so the ink is set back for later calls.
        gTampon.setColor(couleur);
    }
    
    
    
    /** Dessine comme forme par défaut soit {@code CERCLE} soit {@code CARRE} soit {@code CARRE_ARRONDI}, de façon
     *  pleine ou non, d'une couleur aléatoire (ou de la couleur d'encre par défaut). Voir aussi {@link setCouleur}.
     *
     *  @param x           L'abscisse de la case à dessiner.
     *  @param y           L'ordonnée de la case à dessiner.
     *  @param forme       La forme à dessiner (0:cercle, 1:carré, 2:carré aux bords arrondis, autre:aléatoire).
     *  @param plein       Si vrai, la forme est remplie.
     *  @param couleurTemp La couleur d'encre.
     *  @param couleurFond La couleur du fond.
     */
    public void dessiner(int x, int y, int forme, boolean plein, Color couleurTemp, Color couleurFond)
    {
        if(couleurTemp==null)
            couleurTemp = new Color((int) (16777216*Math.random()));
        if(couleurFond==null)
            couleurFond = new Color((int) (16777216*Math.random()));
        if(forme!=CARRE && forme!=CERCLE && forme!=CARRE_ARRONDI)
        {
            forme = (int) (3*Math.random());
        }
        
        // The whole cell is filled with the background first, then the shape is drawn over it in
        // couleurTemp.
        gTampon.setColor(couleurFond);
        
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
            
            gTampon.setColor(couleurTemp);
            if(plein)
            {
                if(forme == CERCLE)
                    gTampon.fillOval(xx*largeur, yy*largeur, largeur, largeur);
                else if(forme == CARRE)
                    gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
                else if(forme == CARRE_ARRONDI)
                    gTampon.fillRoundRect(xx*largeur, yy*largeur, largeur, largeur,largeur/facteur, largeur/facteur);
            }
            else
            {
                if(forme == CERCLE)
                    gTampon.drawOval(xx*largeur, yy*largeur, largeur-1, largeur-1);
                else if(forme == CARRE)
                    gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
                else if(forme == CARRE_ARRONDI)
                    gTampon.drawRoundRect(xx*largeur, yy*largeur, largeur-1, largeur-1,largeur/facteur, largeur/facteur);
            }
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
            
            gTampon.setColor(couleurTemp);
            if(plein)
            {
                if(forme == CERCLE)
                    gTampon.fillOval(x*largeur, y*largeur, largeur, largeur);
                else if(forme == CARRE)
                    gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
                else if(forme == CARRE_ARRONDI)
                    gTampon.fillRoundRect(x*largeur, y*largeur, largeur, largeur,largeur/facteur, largeur/facteur);
            }
            else
            {
                if(forme == CERCLE)
                    gTampon.drawOval(x*largeur, y*largeur, largeur-1, largeur-1);
                else if(forme == CARRE)
                    gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
                else if(forme == CARRE_ARRONDI)
                    gTampon.drawRoundRect(x*largeur, y*largeur, largeur-1, largeur-1,largeur/facteur, largeur/facteur);
            }
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        getGraphics().drawImage(tampon, 0, 0, this);
        gTampon.setColor(couleur);
    }

   
    
    /** Dessine comme forme par défaut soit {@code CERCLE} soit {@code CARRE} soit {@code CARRE_ARRONDI}, de façon
     *  pleine ou non, de couleur à l'aide de la méthode {@link setCouleur}.
     *
     *  @param x     L'abscisse du point à dessiner.
     *  @param y     L'ordonnée du point à dessiner.
     *  @param forme Le code de formes.
     *  @param plein Si vrai, la forme est remplie.
     */
    public void dessiner(int x, int y, int forme, boolean plein)
    {
        // This variant always draws in the current ink colour set by setCouleur.
        gTampon.setColor(couleur);
        
        if(forme!=CARRE && forme!=CERCLE && forme!=CARRE_ARRONDI)
        {
            forme = (int) (3*Math.random());
        }
        
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            if(plein)
            {
                if(forme == CERCLE)
                    gTampon.fillOval(xx*largeur, yy*largeur, largeur, largeur);
                else if(forme == CARRE)
                    gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
                else if(forme == CARRE_ARRONDI)
                    gTampon.fillRoundRect(xx*largeur, yy*largeur, largeur, largeur,largeur/facteur, largeur/facteur);
            }
            else
            {
                if(forme == CERCLE)
                    gTampon.drawOval(xx*largeur, yy*largeur, largeur-1, largeur-1);
                else if(forme == CARRE)
                    gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
                else if(forme == CARRE_ARRONDI)
                    gTampon.drawRoundRect(xx*largeur, yy*largeur, largeur-1, largeur-1,largeur/facteur, largeur/facteur);
            }
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            if(plein)
            {
                if(forme == CERCLE)
                    gTampon.fillOval(x*largeur, y*largeur, largeur, largeur);
                else if(forme == CARRE)
                    gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
                else if(forme == CARRE_ARRONDI)
                    gTampon.fillRoundRect(x*largeur, y*largeur, largeur, largeur,largeur/facteur, largeur/facteur);
            }
            else
            {
                if(forme == CERCLE)
                    gTampon.drawOval(x*largeur, y*largeur, largeur-1, largeur-1);
                else if(forme == CARRE)
                    gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
                else if(forme == CARRE_ARRONDI)
                    gTampon.drawRoundRect(x*largeur, y*largeur, largeur-1, largeur-1,largeur/facteur, largeur/facteur);
            }
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }
      
    /** Dessine une image dans une case (code hors limites : image aléatoire).
     */
    
    public void dessinerImage(int x, int y, int code)
    {
       Image imgtmp = null;
       
       if(code<0 || code>image.length-1)
		{
    	   code = (int) (Math.random()*image.length);
		}
       imgtmp = image[code];

        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;

            gTampon.drawImage(imgtmp, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {

            gTampon.drawImage(imgtmp, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }

  
    /** Dessine une image tournée d'un quart de tour par unité d'orientation (hors limites : aléatoire).
     */
    
    public void dessinerImage(int x, int y, int code, int orientation)
    {
       Image imgtmp = null;
       
       if(orientation<0 || orientation>3)
    	   orientation = (int) (Math.random()*4);
       if(code<0 || code>image.length-1)
		{
    	   code = (int) (Math.random()*image.length);
		}
       imgtmp = image[code];
       // TYPE_INT_ARGB keeps the sprite's transparency, so the cell's previous content shows
       // through after rotation.
       BufferedImage buff = new BufferedImage(imgtmp.getWidth(this), imgtmp.getHeight(this), BufferedImage.TYPE_INT_ARGB);
       Graphics2D gBuff = (Graphics2D) buff.getGraphics();
       // The rotation turns around the sprite centre by theta[orientation], a whole number of
       // quarter turns. The sprite therefore stays inside its square buffer, even when it is
       // smaller than largeur.
       gBuff.rotate(theta[orientation], (double) buff.getWidth()/2, (double) buff.getWidth()/2);
       gBuff.drawImage(imgtmp, 0, 0, this);
       gBuff.rotate(-theta[orientation], (double) buff.getWidth()/2, (double) buff.getWidth()/2);
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;

            gTampon.drawImage(buff, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {

            gTampon.drawImage(buff, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }

    
    /** Dessine une image tournée sur un fond de couleur.
     */
    
    public void dessinerImage(int x, int y, int code, int orientation, Color couleurFond)
    {
       Image imgtmp = null;
       
       if(orientation<0 || orientation>3)
    	   orientation = (int) (Math.random()*4);
       if(code<0 || code>image.length-1)
		{
    	   code = (int) (Math.random()*image.length);
		}
       imgtmp = image[code];
       // TYPE_INT_RGB is opaque. Transparent pixels of the sprite show couleurFond, which is
       // filled before the sprite is drawn.
       BufferedImage buff = new BufferedImage(imgtmp.getWidth(this), imgtmp.getHeight(this), BufferedImage.TYPE_INT_RGB);
       Graphics2D gBuff = (Graphics2D) buff.getGraphics();
       gBuff.rotate(theta[orientation], (double) buff.getWidth()/2, (double) buff.getWidth()/2);
       gBuff.setColor(couleurFond);
       // This fill happens under the rotation. A quarter turn about the centre maps the square
       // onto itself, so the whole cell is still covered.
       gBuff.fillRect(0,0, largeur, largeur);
       gBuff.drawImage(imgtmp, 0, 0, this);
       gBuff.rotate(-theta[orientation], (double) buff.getWidth()/2, (double) buff.getWidth()/2);
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;

            gTampon.drawImage(buff, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {

            gTampon.drawImage(buff, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }

    
   
    /** Dessine une image sur un fond de couleur (couleur nulle : aléatoire).
     *
     *  @param x           L'abscisse de la case à dessiner.
     *  @param y           L'ordonnée de la case à dessiner.
     *  @param code        Le code de l'image.
     *  @param couleurFond La couleur du fond.
     */
    public void dessinerImage(int x, int y, int code, Color couleurFond)
    {
        Image imgtmp = null;
        if(code>=666 && code<666+imageEE.length)
            imgtmp = imageEE[code-666];
        else
        {
            if(code<0 || code>image.length-1)
            {
                code = (int) (Math.random()*image.length);
            }
            imgtmp = image[code];
        }
        
        
        if(couleurFond==null)
            couleurFond = new Color((int) (16777216*Math.random()));
        
        gTampon.setColor(couleurFond);

        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
            
            gTampon.drawImage(imgtmp, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
                
            }
        }
        else
        {
            gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
            
            gTampon.drawImage(imgtmp, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        getGraphics().drawImage(tampon, 0, 0, this);
    }

    /** Dessine un pokémon dans une case (code hors limites : pokémon aléatoire).
     */
    public void dessinerPokemon(int x, int y, int code)
    {
       Image imgtmp = null;
       
       if(code<0 || code>imgpok.length-1)
		{
    	   // A code outside 0..493 is replaced by a random index from 1 to 493 (random*493 is
    	   // truncated, then 1 is added). Index 0 is never chosen at random.
    	   code = (int) (Math.random()*(imgpok.length-1))+1;
		}
       imgtmp = imgpok[code];

        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;

            gTampon.drawImage(imgtmp, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {

            gTampon.drawImage(imgtmp, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }

  
    /** Dessine un pokémon tourné d'un quart de tour par unité d'orientation (hors limites : aléatoire).
     */
    
    public void dessinerPokemon(int x, int y, int code, int orientation)
    {
       Image imgtmp = null;
       
       if(orientation<0 || orientation>3)
    	   orientation = (int) (Math.random()*4);
       if(code<0 || code>imgpok.length-1)
		{
    	   code = (int) (Math.random()*(imgpok.length-1))+1;
		}
        imgtmp = imgpok[code];
       BufferedImage buff = new BufferedImage(imgtmp.getWidth(this), imgtmp.getHeight(this), BufferedImage.TYPE_INT_ARGB);
       Graphics2D gBuff = (Graphics2D) buff.getGraphics();
       gBuff.rotate(theta[orientation], (double) largeur/2, (double) largeur/2);
       gBuff.drawImage(imgtmp, 0, 0, this);
       gBuff.rotate(-theta[orientation], (double) largeur/2, (double) largeur/2);
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;

            gTampon.drawImage(buff, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {

            gTampon.drawImage(buff, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }

    
    /** Dessine un pokémon tourné sur un fond de couleur (couleur nulle : aléatoire).
     */
    
    public void dessinerPokemon(int x, int y, int code, int orientation, Color couleurFond)
    {
       Image imgtmp = null;
       
       if(orientation<0 || orientation>3)
    	   orientation = (int) (Math.random()*4);
       if(code<0 || code>imgpok.length-1)
		{
    	   code = (int) (Math.random()*(imgpok.length-1))+1;
		}
        imgtmp = imgpok[code];
       BufferedImage buff = new BufferedImage(imgtmp.getWidth(this), imgtmp.getHeight(this), BufferedImage.TYPE_INT_RGB);
       Graphics2D gBuff = (Graphics2D) buff.getGraphics();
       gBuff.rotate(theta[orientation], (double) largeur/2, (double) largeur/2);
       if(couleurFond==null)
           couleurFond = new Color((int) (16777216*Math.random()));
       gBuff.setColor(couleurFond);
       gBuff.fillRect(0,0, largeur, largeur);
       gBuff.drawImage(imgtmp, 0, 0, this);
       gBuff.rotate(-theta[orientation], (double) largeur/2, (double) largeur/2);
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;

            gTampon.drawImage(buff, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {

            gTampon.drawImage(buff, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }

    
   
    /** Dessine un pokémon sur un fond de couleur (couleur nulle : aléatoire).
     *
     *  @param x           L'abscisse de la case à dessiner.
     *  @param y           L'ordonnée de la case à dessiner.
     *  @param code        Le code du pokémon.
     *  @param couleurFond La couleur du fond.
     */
    public void dessinerPokemon(int x, int y, int code, Color couleurFond)
    {
        Image imgtmp = null;
        if(code<0 || code>imgpok.length-1)
        {
            code = (int) (Math.random()*(imgpok.length-1))+1;
        }
        imgtmp = imgpok[code];
        
        
        if(couleurFond==null)
            couleurFond = new Color((int) (16777216*Math.random()));
        
        gTampon.setColor(couleurFond);

        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
            
            gTampon.drawImage(imgtmp, xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
            
            gTampon.drawImage(imgtmp, x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        getGraphics().drawImage(tampon, 0, 0, this);
    }

    public void effacer(int x, int y)
    {
        // Saves the colour current on gTampon and puts it back at the end, so erasing does not
        // change the ink of later drawing.
        Color couleur = gTampon.getColor();
        
        gTampon.setColor(Color.WHITE);
        // This local opaque grey hides the translucent couleurPale field. It gives the same grid
        // colour that doLayout draws.
        Color couleurPale = new Color(230,230,230);
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        gTampon.setColor(couleur);
        getGraphics().drawImage(tampon, 0, 0, this);
    }
    
    public void effacer(int x, int y, Color couleurFond)
    {
        Color couleur = gTampon.getColor();
        
        gTampon.setColor(couleurFond);
        Color couleurPale = new Color(230,230,230);
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        gTampon.setColor(couleur);
        getGraphics().drawImage(tampon, 0, 0, this);
    }
    
    /** Définit la couleur d'encre.
     *
     *  @param couleur La couleur devenant la couleur d'encre (nulle : aléatoire).
     */
    public void setCouleur(Color couleur)
    {
        // A null colour is replaced by a random opaque colour rather than being rejected.
        if(couleur!=null)
            this.couleur = couleur;
        else
            this.couleur = new Color((int) (16777216*Math.random()));
    }
    
    /** Dessine une lettre.
     *
     *  @param x L'abscisse de la lettre à dessiner.
     *  @param y L'ordonnée de la lettre à dessiner.
     *  @param c La lettre à dessiner.
     */
    public void dessinerLettre(int x, int y, char c)
    {
        // Only capitals A to Z map to cells 0 to 25, so 'C' gives 2. Every other character,
        // including lowercase letters, maps to cell 26.
        int code = (c>='A' && c<='Z')?c-'A':26;
        
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            
            gTampon.drawImage(lettre[code], xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.drawImage(lettre[code], x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }
    
    /** Place un chiffre.
     *
     *  @param x   L'abscisse de la case.
     *  @param y   L'ordonnée de la case.
     *  @param c   Le chiffre à placer sur la grille.
     */
    public void placerChiffre(int x, int y, int c)
    {
        // Out-of-range digits are replaced by a random digit from 0 to 9.
        if(c<0 || c>9)
            c = (int) (10*Math.random());
        
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            
            gTampon.drawImage(chiffre[c], xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.drawImage(chiffre[c], x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }
    
    
    /** Place un chiffre.
     *
     *  @param x           L'abscisse de la case.
     *  @param y           L'ordonnée de la case.
     *  @param c           Le chiffre à placer sur la grille.
     *  @param couleurFond La couleur du fond.
     */
    public void placerChiffre(int x, int y, int c, Color couleurFond)
    {
        if(c<0 || c>9)
            c = (int) (10*Math.random());
        if(couleurFond==null)
            couleurFond = new Color((int) (16777216*Math.random()));
        
        gTampon.setColor(couleurFond);
        
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            gTampon.fillRect(xx*largeur, yy*largeur, largeur, largeur);
            
            gTampon.drawImage(chiffre[c], xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.fillRect(x*largeur, y*largeur, largeur, largeur);
            
            gTampon.drawImage(chiffre[c], x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }
    
    
    /** Place un jeton.
     *
     *  @param x      L'abscisse de la case.
     *  @param y      L'ordonnée de la case.
     *  @param couleur La couleur du jeton à placer sur la case (0:noire, 1:blanche).
     */
    public void placerJeton(int x, int y, int couleur)
    {
        // The token images are cells 0 and 1 of the image sheet, and any other value becomes one
        // of them at random.
        if(couleur<0 || couleur >1)
            couleur = (int) (2*Math.random());
        
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            
            gTampon.drawImage(image[couleur], xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.drawImage(image[couleur], x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }
    
    
    /** Place une pièce d'échecs.
     *
     *  @param x       L'abscisse de la case.
     *  @param y       L'ordonnée de la case.
     *  @param type    Le type de pièce à placer sur la case.
     *  @param couleur La couleur de la pièce à placer sur la case (0:noire, 1:blanche).
     */
    public void placerPiece(int x, int y, int type, int couleur)
    {
        // Types run from 0 to 5 and colours from 0 to 1, matching the 2x6 chess sheet.
        // Out-of-range values are replaced at random.
        if(type<0 || type >5)
            type = (int) (6*Math.random());
        
        if(couleur<0 || couleur >1)
            couleur = (int) (2*Math.random());
        
        if(mode == CARTESIEN)
        {
            int nbColonnes = getWidth()/largeur;
            int nbRangees = getHeight()/largeur;
            int xx = nbColonnes/2 + x;
            int yy = nbRangees/2 - y;
            
            gTampon.drawImage(echec[couleur][type], xx*largeur, yy*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(xx*largeur, yy*largeur, largeur-1, largeur-1);
            }
        }
        else
        {
            gTampon.drawImage(echec[couleur][type], x*largeur, y*largeur, null);
            
            if(avecGrille)
            {
                gTampon.setColor(couleurPale);
                gTampon.drawRect(x*largeur, y*largeur, largeur-1, largeur-1);
            }
        }
        
        getGraphics().drawImage(tampon, 0, 0, this);
    }
    
    /**
     * This returns the static array shared by every Ecran using the same sprite size. Writing into
     * it changes what all of them draw.
     */
    public Image[] getImages()
    {
        return image;
    }

	
}
