// Stand-in for GPUVideo's (com.daasuu.gpuv, not served) GL filter base (GlFilter), under the obfuscated name the
// app's filters camera uses. Its shaders cannot run here: a filter only names itself to the stand-in renderer.
package z5;

public class a_2 {
}
