package br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.impl;

import br.norbelix.pgcc.framework.sgwfc.kepler.v2_4.task.KeplerTask;

/**
 * What the factory returns for Kepler's string and plain constant actors.
 */
public class KeplerConstantTask extends KeplerTask {
}
