/*
 * Drives the plugin named in plugin.yml through the stub Server with typed lines and compares what
 * gets printed. Each run builds a new Server on the same temporary folder, so a later run reloads
 * the config.yml an earlier one saved, which acts as a restart.
 */
package me.Alex.TrackStats;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class StatisticsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        new Server(folder.getRoot()).run(new ByteArrayInputStream(lines.getBytes()));
        // Strips the message prefix and the colon with its optional red code, so a line such as
        // "[Steve] §6§lStats §7» Kills§7: §c2" becomes "[Steve] Kills 2".
        return out.toString("UTF-8").replaceAll(" §6§lStats §7» |§7: (§c)?", " ");
    }

    @Test
    public void deathsCountAndStatsShowOwnOthersAndUnknown() throws Exception {
        String steve = "[Steve] Player Alex\n[Steve] Kills 2\n[Steve] Deaths 1\n[Steve] Killstreak 0\n[Steve] KDR 2.0\n";
        // Steve dies to Alex twice and Alex then dies alone, so Alex shows 2 kills, 1 death,
        // streak 0 and KDR 2/1 = 2.0, and Steve still sees this block after Alex quits.
        assertEquals(steve + steve.replace("Steve", "Alex") + "[Alex] §cPlayer has not joined before.\n§cUsage: /stats <player>\n" + steve,
                run("join Alex\njoin Steve\ndeath Steve Alex\ndeath Steve Alex\ndeath Alex\nSteve /stats Alex\nAlex /stats\nAlex /stats Nobody\nconsole /stats\nquit Alex\nSteve /stats Alex\n"));
    }

    @Test
    public void quitSavesAndRestartShowsStats() throws Exception {
        run("join Alex\njoin Steve\ndeath Steve Alex\ndeath Alex\nquit Alex\n");
        assertEquals("[Alex] Player Alex\n[Alex] Kills 1\n[Alex] Deaths 1\n[Alex] Killstreak 0\n[Alex] KDR 1.0\n", run("join Alex\nAlex /stats\n"));
    }

    @Test
    public void callsFromOtherPluginsSaveAtOnce() throws Exception {
        run("join Alex\n");
        // Bukkit.getServer() still gives the server from the run above, since each Server
        // constructor stores itself there.
        Statistics stats = (Statistics) Bukkit.getServer().plugin;
        Player alex = Bukkit.getPlayer("Alex");
        stats.giveKills(alex, 3);
        stats.giveDeaths(alex, 2);
        stats.giveKs(alex, 1);
        stats.takeKs(alex, 4);
        // Streak 1 - 4 = -3 and KDR 3/2 = 1.5; nobody quit before the reload, so the calls
        // themselves must have saved.
        assertEquals("[Alex] Player Alex\n[Alex] Kills 3\n[Alex] Deaths 2\n[Alex] Killstreak -3\n[Alex] KDR 1.5\n", run("join Alex\nAlex /stats\n"));
    }
}
