/*
 * Abstract base for MeasurementService implementations that declares no members of its own.
 */
package app.measurement;

import app.core.MeasurementService;

public abstract class BaseMeasurement implements MeasurementService {
}
