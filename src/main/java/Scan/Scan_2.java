/*
 * Sets up the plugin when it is enabled: prints a banner, creates the Scan folders, binds the scan
 * command, registers two listeners, writes the config and kills files if they are missing, then
 * checks for a newer version. The kills YAML is loaded lazily by getKills through reloadKills, and
 * saveKills writes that same object back; Kills uses both on every counted zombie kill.
 */
package Scan;

import Events.Events_2;
import Events.Kills;

import commands.Commands;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Scan_2 extends JavaPlugin{
	
	
	/**
	 * Stays null until getKills or reloadKills first loads it.
	 */
	private FileConfiguration kills = null;
	/**
	 * Set by registerKills, but reloadKills replaces it while kills is still null.
	 */
	private File killsFile = null;
	
	public String rutaConfig, rutaKills;
		
	PluginDescriptionFile pdffile = this.getDescription();
	public String version = pdffile.getVersion();
	public String latestversion;
	/**
	 * Colored plugin-name prefix used on console messages.
	 */
	public String nombre = ChatColor.translateAlternateColorCodes('&', "&b&l[ &d&l" + this.pdffile.getName() + " &b&l]");
	
 	@Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + nombre + ChatColor.LIGHT_PURPLE + " Has been activated");
        registerCommands();
        registerEvents();
        registerConfig();
        registerKills();
        updateChecker();
    }
    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + nombre + ChatColor.LIGHT_PURPLE + " Has been deactivated");
    }
    	  
    public void registerCommands(){
    	// Both folders are created before the command is bound.
    	CrearDirectorioScan.main(null);
    	CrearDirectorioScanLogs.main(null);
    	this.getCommand("scan").setExecutor(new Commands(this));
    	}
    public void registerEvents(){
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new Events_2(this), this);
    	pm.registerEvents(new Kills(this), this);

    	}
    
    public void registerConfig() {
        File config = new File("plugins/Scan/", "config.yml");
        rutaConfig = config.getPath(); 
       
        if(!config.exists()) {
        	// Applied only when the file is absent, so an existing config is kept as it is.
        	getConfig().options().copyDefaults(true);
            saveConfig();

        }
    }
    
    public FileConfiguration getKills() {
        if (this.kills == null) {
            reloadKills();
        }
        return this.kills;
    }

    public void reloadKills() {
        if (this.kills == null) {
            killsFile = new File("plugins/Scan/", "kills.yml");
        }
        // Reloading discards unsaved in-memory changes.
        kills = YamlConfiguration.loadConfiguration(killsFile);
        // Look for defaults in the jar
        Reader defConfigStream;
		try {
			// Missing values then fall back to the kills.yml bundled in the jar.
			defConfigStream = new InputStreamReader(this.getResource("kills.yml"), "UTF8");
			if (defConfigStream != null) {
	            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	            kills.setDefaults(defConfig);
	        }
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    }

    public void saveKills() {
        try {
            // Needs kills and killsFile to be set first, which getKills does.
            kills.save(killsFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void registerKills() {
        killsFile = new File(getDataFolder(), "kills.yml");
        if(!killsFile.exists()) {
        	// On first run, the defaults are copied in and written out at once.
        	getKills().options().copyDefaults(true);
        	saveKills();

        }
    }
    
    public void updateChecker(){
    	try{
			// The endpoint can be overridden with the system property scan.update-url.
			HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("scan.update-url", "https://api.spigotmc.org/legacy/update.php?resource=94574")).openConnection();
			// The same value, in milliseconds, is used for both the connect limit and the read
			// limit.
			int timeout = 1250;
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			latestversion = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			// Closes the reply stream and its socket once the line is read.
			con.disconnect();
			// Only replies of seven characters or fewer count as versions; for example, "1.2.3" is
			// compared, while a longer error page is ignored.
			if(latestversion.length() <= 7){
				// Any mismatch, including an older remote version, triggers the notice.
				if(!this.version.equals(latestversion)){
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThere is a new version available. &e(&d" + latestversion + "&e)"));
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', nombre + "&cYou can download it at: &fhttps://www.spigotmc.org/resources/41736/"));
				}
			
			}
		}catch(Exception ex){
			// Timeouts and an empty reply, where readLine returns null, end up here as one console
			// line.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', nombre + "&cError while checking update."));
		}
    }
}
