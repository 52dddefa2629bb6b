/*
 * Demonstrates the library by opening a 10-row, 40-column console, reading a name and an age and
 * echoing them. It then opens a 9 by 9 CARTESIEN viewer, places a word and a red circle, and puts
 * the digit 7 on the cell the user clicks.
 */
import java.awt.Color;

import selrenor.utilitaires.JConsole;
import selrenor.utilitaires.Visionneur;

/**
 * Exemple d'un programme qui utilise la bibliothèque : une console, puis un visionneur.
 * Lancement : java -cp target/utilitaires-1.0.jar exemple/Exemple.java
 */
public class Exemple {

    public static void main(String[] args) {
        JConsole console = new JConsole(10, 40);
        console.afficherln("Bonjour !");
        String nom = console.lireString("Votre nom :");
        int age = console.lireInt("Votre âge :");
        console.afficherln(nom + " a " + age + " ans.");

        Visionneur v = new Visionneur(true, 9, 9, Visionneur.BAS, true, Visionneur.CARTESIEN, Visionneur.MOYENNE);
        v.placerMot(-4, 4, "BONJOUR", Visionneur.DROITE);
        v.dessinerForme(0, 0, Visionneur.CERCLE, Color.red);
        v.afficherln("Cliquez sur une case de la grille.");
        // Waits for a click and returns the cell in the viewer's own coordinates, so xy can go
        // straight back to placerChiffre.
        int[] xy = v.lireCoordonnees();
        v.afficherln("Case : " + xy[0] + ", " + xy[1]);
        v.placerChiffre(xy[0], xy[1], 7);
    }
}
