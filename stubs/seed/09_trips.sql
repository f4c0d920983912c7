-- Crushing reports: weighed trips of a past season (901, status 0, so the current season 1 and its
-- statistics are untouched) on 2021-03-15 and 2021-03-16, in a BC category (901) and 00_base's 'Tractor' (catid 1),
-- with shifts '1', '2' and '3' set (only the weighbridge writes shiftid), and three trips waiting in the yard
-- (gate pass issued, not weighed). The reports read the weighbridge columns: gatepassid, netweight, grossweight,
-- wbtarissuetime, shiftdate, shiftid.
SET search_path = trueguide;

INSERT INTO tseasontbl (seasonid, sid, status, seasonname, fromdate, todate) VALUES (901, 1, 0, '2020-21', '2020-10-01', '2021-09-30');
INSERT INTO tcategorytypetbl (catid, sid, categoryname, litrekm, maxallowed, ton, dsp) VALUES (901, 1, 'BC (Bullock Cart)', 0.00, 3.00, 2.000, 'D9');

INSERT INTO ttriptbl (tripid, sid, seasonid, vcatid, vehicletype, gatepassid, grossweight, tareweight, netweight,
  wbtarissuedate, wbtarissuetime, shiftdate, shiftid) VALUES
  (901, 1, 901, 901, 'BC (Bullock Cart)', 'GP901', 3.250, 1.000, 2.250, '2021-03-15', '07:30:00', '2021-03-15', '1'),
  (902, 1, 901, 901, 'BC (Bullock Cart)', 'GP902', 3.500, 1.000, 2.500, '2021-03-15', '09:00:00', '2021-03-15', '1'),
  (903, 1, 901, 1, 'Tractor', 'GP903', 12.250, 4.000, 8.250, '2021-03-15', '08:15:00', '2021-03-15', '1'),
  (904, 1, 901, 1, 'Tractor', 'GP904', 13.500, 4.000, 9.500, '2021-03-15', '15:00:00', '2021-03-15', '2'),
  (905, 1, 901, 901, 'BC (Bullock Cart)', 'GP905', 3.000, 1.000, 2.000, '2021-03-15', '23:30:00', '2021-03-15', '3'),
  (906, 1, 901, 901, 'BC (Bullock Cart)', 'GP906', 2.750, 1.000, 1.750, '2021-03-16', '16:00:00', '2021-03-16', '2');

INSERT INTO ttriptbl (tripid, sid, seasonid, vcatid, vehicletype, gatepassid) VALUES
  (907, 1, 901, 901, 'BC (Bullock Cart)', 'GP907'), (908, 1, 901, 901, 'BC (Bullock Cart)', 'GP908'),
  (909, 1, 901, 1, 'Tractor', 'GP909');

-- WADJ of the past season (WADG updates only the current season's)
INSERT INTO tseasonitemtbl (seasonitemid, itemname, priceperunit, sid, seasonid, status) VALUES (901, 'WADJ', 2.750, 1, 901, 0);
