// Stand-in for the Bloom post-processing library, which no registry serves. It is a renderer, so it
// is not rebuilt: it keeps the values it is given and draws nothing.
package bloom.bloomshaders;

public class Bloom
{
	float bloomIntensity;
	float treshold;

	public void setBloomIntesity(float intensity)
	{
		// This stub only stores the value; the library's Bloom passes it to its shader.
		bloomIntensity = intensity;
	}

	public void setTreshold(float treshold)
	{
		this.treshold = treshold;
	}

	/** Holds no buffers, so there is nothing to release. */
	public void dispose()
	{
	}
}
