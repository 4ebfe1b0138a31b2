/*
 * Supplies a current and a maximum frequency for a named CPU.
 */
package hardware.cpu;

public interface CpuValueSource {
    double readMaxFrequency(String cpuName);
    double readFrequency(String cpuName);
}
