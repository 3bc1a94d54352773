/*
 * Creates the plugins/Scan/Logs folder, along with any missing parent folders, if it does not
 * exist. It reports success or failure to the console and prints nothing if the folder is already
 * there.
 */
package Scan;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class CrearDirectorioScanLogs extends JavaPlugin{
	
    /**
     * Called as a static helper with a null argument, which is never read.
     */
    public static void main(String[] args) {
        File directorio = new File("plugins/Scan/Logs");
        if(!directorio.exists()) {
            if (directorio.mkdirs()) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[Scan]" + ChatColor.AQUA + " El directorio se ha creado exitosamente");
            } else{
            	Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[Scan]" + ChatColor.AQUA + " Error al crear el directorio");
            }   
        }
    }
}
