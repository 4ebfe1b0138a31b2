/*
 * Reads each CPU core's maximum frequency from sysfs. getCpuMaxFrequencies lists the cpu directory
 * and reads cpufreq/cpuinfo_max_freq under each matching entry through readTextFile.
 */
package hardware.cpu;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class CpuFrequencyReader {
    /**
     * 获取各CPU核的最大频率
     */
    public static ArrayList<Long> getCpuMaxFrequencies() {
        File[] dirs = new File("/sys/devices/system/cpu/").listFiles();
        ArrayList<Long> cpuFrequencies = new ArrayList<>();
        for (File file : dirs) {
            // 获得所有CPU核的最大频率
            if (file.getName().startsWith("cpu")) {
                String name = file.getName();
                String output = readTextFile(file.getAbsolutePath() + "/cpufreq/cpuinfo_max_freq");
                if (!TextUtils.isEmpty(output)) {
                    // The value keeps the unit the file reports; non-numeric text makes
                    // Long.valueOf throw.
                    cpuFrequencies.add(Long.valueOf(output));
                }
            }
        }
        return cpuFrequencies;
    }

    private static String readTextFile(String path) {
        String str;
        StringBuilder sBuilder = new StringBuilder();
        try {
            BufferedReader bReader = new BufferedReader(new FileReader(path));
            while ((str = bReader.readLine()) != null) {
                // Lines are joined with no separator, so a one-line file yields exactly its
                // number.
                sBuilder.append(str);
            }
            bReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sBuilder.toString();
    }
}
