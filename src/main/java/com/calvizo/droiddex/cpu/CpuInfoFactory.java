/*
 * Builds a CPU-related object from a CpuInfo2 instance each time invoke runs. Kind 0 wraps the
 * instance's current CPU value in a CpuInfoModel; any other kind creates a Play Services
 * device-performance object from the instance's context.
 */
package com.calvizo.droiddex.cpu;

import androidx.core.performance.play.services.PlayServicesDevicePerformance;

import com.calvizo.droiddex.cpu.utils.CpuInfoModel;

import kotlin.jvm.functions.Function0;

public final class CpuInfoFactory implements Function0 {
    public final int kind;
    public final CpuInfo2 cpuInfo;

    public CpuInfoFactory(CpuInfo2 cpuInfo2, int i2) {
        this.kind = i2;
        this.cpuInfo = cpuInfo2;
    }

    @Override
    public final Object invoke() {
        int i2;
        switch (this.kind) {
            case 0:
                CpuInfo2.CpuInfoCompanion cpuInfoCompanion = CpuInfo2.CpuInfoCompanion;
                i2 = this.cpuInfo.getCpuValue();
                return new CpuInfoModel(i2);
            default:
                return new PlayServicesDevicePerformance(this.cpuInfo.getContext());
        }
    }
}
