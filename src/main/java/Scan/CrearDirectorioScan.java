/*
 * Creates the plugins/Scan folder, along with any missing parent folders, if it does not exist. It
 * reports success or failure to the server console and stays silent if the folder is already
 * there.
 */
package Scan;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class CrearDirectorioScan extends JavaPlugin {
    /**
     * Called as a plain static helper with a null argument, which is never read.
     */
    public static void main(String[] args) {
        File directorio = new File("plugins/Scan");
        if(!directorio.exists()) {
            if (directorio.mkdirs()) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[Scan]" + ChatColor.AQUA + " El directorio se ha creado exitosamente");
            } else{
            	Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[Scan]" + ChatColor.AQUA + " Error al crear el directorio");
            }   
        }
    }
}
