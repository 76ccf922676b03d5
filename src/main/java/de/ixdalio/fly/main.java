/*
 * A Bukkit plugin that lets the fly command toggle flight for the sender, or for another online
 * player named as the only argument. It keeps per-player counts of enables and disables in
 * stats.yml. Messages join the config prefix with a config text and turn '&' codes into colors.
 * onEnable copies config defaults and registers the join listener, which grants flight to players
 * with fly.autofly and counts that as an enable. Every counter change is saved to disk at once,
 * and save errors are only printed.
 */
package de.ixdalio.fly;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	// Per-player counters of how often flight was enabled/disabled
	File file = new File("plugins/kaito", "stats.yml");
	/**
	 * Loaded when the plugin object is built, before onEnable. A missing file gives an empty
	 * config, so getInt returns 0 and counts start from zero.
	 */
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public void onEnable() {
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[Fly] Das Plugin wurde erfolgreich aktiviert und in das System implementiert.");
	}
	
	@Override
	public void onDisable() {
		System.out.println("[Fly] Das Plugin wurde erfolgreich deaktiviert.");
	}
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		Player p=sender instanceof Player s?s:null;
		String Prefix=this.getConfig().getString("fly.Prefix");
		String deaktiv=this.getConfig().getString("fly.deaktiviert");
		String aktiv=this.getConfig().getString("fly.aktiviert");
		String noperm=this.getConfig().getString("fly.noPermission");
		// These counters are read under the sender's name and only used in the self-toggle branch.
		// The other-player branch rereads the counts under the target's name.
		int fly = this.cfg.getInt(sender.getName() + ".fly");
		int nofly = this.cfg.getInt(sender.getName() + ".nofly");
		
		if(cmd.getName().equalsIgnoreCase("fly")){
			
			// Exactly one argument toggles that named player; no argument or two or more toggle
			// a sending player.
			if(args.length==1){
				// The offline lookup is only used to check that the player is online, while the
				// live Player from getPlayer is what gets changed. If the named player is offline,
				// nothing happens and no message is sent.
				OfflinePlayer andere = Bukkit.getServer().getOfflinePlayer(args[0]);
				Player target = Bukkit.getPlayer(args[0]);
				
				if(andere.isOnline()){
			
			
					if(sender.hasPermission("fly.use.other")){
						if(target.getAllowFlight()==true){
							target.setAllowFlight(false);
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix+deaktiv));
							// For example, a target with nofly 2 is stored as 3.
							nofly = this.cfg.getInt(target.getName() + ".nofly") + 1;
							this.cfg.set(target.getName() + ".nofly", nofly);
							try {
								this.cfg.save(this.file);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}else{
							target.setAllowFlight(true);
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix+aktiv));
							boolean food=this.getConfig().getBoolean("fly.foodrefill");
							if(food==true){
								target.setFoodLevel(20);
							}
							fly = this.cfg.getInt(target.getName() + ".fly") + 1;
							this.cfg.set(target.getName() + ".fly", fly);
							try {
								this.cfg.save(this.file);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}else{
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix+noperm));
					}
				}	
			}else if(p!=null){

				if(p.hasPermission("fly.use")){
					if(p.getAllowFlight()==true){
						p.setAllowFlight(false);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix+deaktiv));
						nofly++;
						this.cfg.set(p.getName() + ".nofly", nofly);
						try {
							this.cfg.save(this.file);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else{
						p.setAllowFlight(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix+aktiv));
						boolean food=this.getConfig().getBoolean("fly.foodrefill");
						if(food==true){
							p.setFoodLevel(20);
						}
						fly++;
						this.cfg.set(p.getName() + ".fly", fly);
						try {
							this.cfg.save(this.file);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix+noperm));
				}
			}

			// Returning true means Bukkit never prints the command's usage text.
			return true;
		}else{return true;}
	}
	public void loadConfig(){
		// Fills in missing keys from the bundled defaults, then writes the config to disk.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p=e.getPlayer();
		String Prefix=this.getConfig().getString("fly.Prefix");
		
		if(p.hasPermission("fly.autofly")){
			p.setAllowFlight(true);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix+" &3Dein Flug-Modus wurde automatisch aktiviert."));
			// Counted even if the player could already fly.
			int fly = this.cfg.getInt(p.getName() + ".fly");
			fly++;
			this.cfg.set(p.getName() + ".fly", fly);
			try {
				this.cfg.save(this.file);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
