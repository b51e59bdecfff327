// Stand-in for the GPU video filters' pass-through filter (GPUVideo, com.daasuu.gpuv, not served): the picture as the
// camera gives it.
package filters;

public class DefaultFilter extends z5.a_2 {
}
